/*
 * Backs the harvest history list. refreshJalroRen builds one list from offline submissions
 * (converted to records) and sent records, filtered by swine mode against the transport form's
 * species. It then sorts that list and stores it as both harvestRecords and allHarvestRecords.
 * getRecordsForCustomer narrows that stored list, so it depends on a prior refresh. Before any
 * refresh, its caught exception yields an empty list. The live data fields carry a record to
 * submit, a confirmation number, errors and the refreshing flag.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.maps.ui.SwitchClickListener
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.SaveHarvestRecordResponse
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.ClassTag
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import harvest.ItemClickHandler
import viewing.SortComparator

class JalroRenPageViewModel(val submissionUtilities: HarvestSubmissionHelper) : GoOutdoorsBaseViewModel(), ItemClickHandler {
	var harvestRecords: MutableList<HarvestRecord> = ArrayList()
	var selectedCustomerId: Int? = 0
	var swineMode: Boolean = false
	lateinit var offlineReports: List<SaveHarvestRecordRequest>
	lateinit var sentReports: List<HarvestRecord>
	lateinit var allHarvestRecords: MutableList<HarvestRecord>
	/** The feral swine transport form's id, from the config. */
	val gameCheckFormIdLookup = lazy { config.goOutdoorsGameCheckSettings?.feralSwineTransportFormID }
	val formTypeLookup = lazy { dataManager.getGameCheckFormsById(gameCheckFormIdLookup.value) }
	/** How many days back the sent records are listed; null lists them all. */
	private val speciesIdLookup by lazy { config.goOutdoorsGameCheckSettings?.jalroRenDepthInDays }
	/** A record to submit; the fragment's observer sends it. */
	val harvestRecordsLiveData = MutableLiveData<SaveHarvestRecordRequest?>(null)
	/** The confirmation number of a sent record, for the success dialog. */
	val offlineRecordsLiveData = MutableLiveData<String?>(null)
	val errorLiveData = MutableLiveData<LoadState>()
	val refreshing = MutableLiveData(false)

	override fun getRecordClickListener(): View.OnClickListener = SwitchClickListener(
		10,
		this
	)

	/**
	 * rowValue indexes harvestRecords; the row shows only in swine mode and only for records not
	 * yet submitted.
	 */
	override fun getRowVisibility(rowValue: Int): Int {
		return if (harvestRecords[rowValue].isSubmitted || !swineMode) View.GONE else View.VISIBLE
	}

	/** Sends the record for the customer its encrypted CID names; null when the request failed. */
	suspend fun saveHarvestRecord(request: SaveHarvestRecordRequest, isNonScoring: Boolean): SaveHarvestRecordResponse? =
		settingsService.saveHarvestRecordAsync(encryptionService.decryptCid(request.encryptedCID) ?: "", request, isNonScoring)

	/**
	 * A null or 0 id means all customers; any other id returns a new list of that customer's
	 * records in stored order.
	 */
	fun getRecordsForCustomer(customerId: Int?): List<HarvestRecord> {
		return try {
			if (null != customerId && 0 != customerId) {
				val harvestRecords: MutableList<HarvestRecord> = ArrayList()
				val sortedRecords =
					allHarvestRecords
				for (record in sortedRecords) {
					if (record.customerId == customerId) {
						harvestRecords.add(record)
					}
				}
				harvestRecords
			} else {
				// Reassigns the field to the same list object that allHarvestRecords holds.
				harvestRecords = allHarvestRecords
				harvestRecords
			}
		} catch (e: Exception) {
			FirebaseCrashlytics.getInstance()
				.recordException(e)
			emptyList()
		}
	}

	fun refreshJalroRen(): List<HarvestRecord> {
		val tag = ClassTag.TAG
		AppUtils.logAnalyticsEvent("harvest_history_refresh_tapped")
		// After an earlier refresh this list is also allHarvestRecords, so clearing empties both.
		harvestRecords.clear()

		offlineReports = dataManager.offlineHarvestSubmissions
		sentReports = dataManager.jalroRen
		val gameCheckForm = formTypeLookup.value
		val formType = gameCheckForm?.formInformation?.formType
		val speciesID = formType?.speciesID
		// Without a species id on the form, sent records stay unfiltered and no transport progress
		// is added.
		if (speciesID != null) {
			// Swine mode keeps only the form's species; otherwise that species is left out
			sentReports = sentReports.filter { record -> if (swineMode) record.speciesID == speciesID else record.speciesID != speciesID }
			if (swineMode && dataManager.swineTransportStarted())
				// An in-progress swine transport is added as an offline report, so it is listed
				// and converted with them.
				dataManager.swineTransportProgress?.let { offlineReports = offlineReports.plus(it) }
		}
		// An offline report whose form is not found, or whose conversion throws, is left out of
		// the list.
		for (offlineHarvestSubmit in offlineReports) {
			try {
				val gameCheckFormItem =
					dataManager.getGameCheckFormsById(offlineHarvestSubmit.formId)
				if (null != gameCheckFormItem) {
					val harvestRecord = offlineHarvestSubmit.convertToJalroRen(
						gameCheckFormItem,
						encryptionService
					)
					this.harvestRecords.add(harvestRecord)
				}
			} catch (ex: Exception) {
			}
		}
		// Only sent records are limited to the configured day window; offline ones are always
		// kept.
		sentReports = AppUtils.filterRecentRecords(sentReports, speciesIdLookup)
		harvestRecords.addAll(sentReports)
		allHarvestRecords = harvestRecords
		// Both names refer to one list, so the second sort sets the final order. Because sortWith
		// is stable, ties keep the first sort's order.
		if (allHarvestRecords.size > 1) allHarvestRecords.sortWith(
			SortComparator(
				8
			)
		)
		if (harvestRecords.size > 1) harvestRecords.sortWith(SortComparator(9))
		return harvestRecords
	}
}
