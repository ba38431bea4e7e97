/*
 * Builds the tag list and harvest history shown on one tag page, and switches between them by
 * filter mode. updateFilterMode is the entry point: History modes rebuild the history adapter's
 * list from offline submissions plus stored records, and other modes publish loadTags' result to
 * displayedTags. loadTags fills the lateinit allHarvestTags on its first call, and the History
 * branch reads it, so a tag load must run before History is chosen. getTag and
 * getTagActionVisibility then read displayedTags by row index for the tag adapter.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import android.view.View
import androidx.lifecycle.MutableLiveData
import harvest.ItemClickHandler
import com.talderix.gooutdoors.models.FilterOption
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.models.HarvestTagState
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.toLocalDate
import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.convertToJalroRen
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.utilities.HarvestFilterUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.adapter.HarvestRecordAdapter
import java.time.LocalDate
import listadapters.ListAdapterBase
import livedata.LiveDataFactory
import taglist.HarvestTagAdapter

class ENotchPageViewModel : GoOutdoorsBaseViewModel(), ItemClickHandler {
    var filterOption: FilterOption? = null
    lateinit var allHarvestTags: List<GetCustomerHarvestTagsResponse>
    var offlineHarvestSubmissions: List<SaveHarvestRecordRequest>? = null
    var tagStatuses: List<HarvestTagState>? = null

    /**
     * A null value is treated as an empty filter list by both filterAndSortTags calls.
     */
    val selectedFilters = MutableLiveData<List<SelectedFilter>?>(null)
    val historyRecords = ArrayList<HarvestRecord>()
    val tagAdapter = HarvestTagAdapter(this)
    val historyAdapter by lazy { HarvestRecordAdapter(this) }
    val displayedTags = MutableLiveData<ArrayList<HarvestTag>>().apply { value = ArrayList() }
    /**
     * Zero or null means the History branch keeps records of every customer; loadTags instead
     * looks for a response whose customerId equals this value.
     */
    var selectedCustomerId: Int? = 0
    /**
     * Starts as Available, so the filterMode.value!! reads below hold unless null is set later.
     */
    val filterMode = MutableLiveData<TagFilter>().apply { value = TagFilter.Available }
    val isLoading = MutableLiveData<Boolean>().apply { value = true }
    val pendingTag = LiveDataFactory.create<Any?>(null)
    /**
     * Read from config once, on first access; a null count turns off the day filter in loadTags.
     */
    val notchedDays by lazy { config?.goOutdoorsGameCheckSettings?.jalroRenDepthInDays }
    val isFiltered = MutableLiveData<Boolean>().apply { value = false }
    val statusText = MutableLiveData<String>()
    /**
     * Text takes the form shown/total, where total is the count before the selected filters and
     * sorting are applied.
     */
    val displayCountText = LiveDataFactory.create<String?>(null)

    override fun getRecordClickListener(): View.OnClickListener {
        return View.OnClickListener { }
    }

    override fun getRowVisibility(rowValue: Int): Int {
        // 8 is View.GONE, so rows are always hidden whatever rowValue is.
        return 8
    }

    fun updateFilterMode(mode: TagFilter) {
        filterMode.value = mode
        when (mode) {
            TagFilter.History -> {
                this.isLoading.value = false
                historyAdapter.let { adapter ->
                    val filtered = historyRecords.apply { clear() }
                    dataManager.getOfflineHarvestSubmissions().forEach {
                        try {
                            // A failure while converting one submission is reported to Crashlytics
                            // and skips only that submission.
                            val listTags = allHarvestTags.flatMap { it.harvestTags }
                            val harvestTag = listTags.firstOrNull { tag ->
                                tag.id == it.harvestTagID
                            }

                            val tagYear = harvestTag?.tagYearValue
                            val species = dataManager.getGameCheckFormsById(it.formId)
                            species?.let { form ->
                                val harvest = it.convertToJalroRen(
                                    form,
                                    encryptionService
                                )
                                // When the submission's tag is found, its tag year overrides the
                                // year set by the conversion.
                                tagYear?.let { harvest.year = it }
                                filtered.add(harvest)
                            }
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                    // Stored records are appended after the converted offline submissions.
                    filtered.addAll(dataManager.getJalroRen())

                    val speciesIds = filterOption?.speciesIds
                    val speciesFiltered = filtered.filter {
                        // A null species list means no species filter.
                        speciesIds == null || speciesIds.contains(it.speciesID)
                    }
                    // Invalidated records are dropped in every case.
                    val customerFiltered = speciesFiltered.filter {
                        (selectedCustomerId == null || selectedCustomerId == 0 || it.customerId == selectedCustomerId) && !it.isInvalidated
                    }.map { it }

                    // This Boolean shadows the lazy day count; the day filter applies only when
                    // filterView is explicitly disabled, not when the config is missing.
                    val notchedDays = config?.goOutdoorsGameCheckSettings
                        ?.filteringOptions?.filterView?.isEnabled == false
                    val daysFiltered = if (notchedDays) HarvestFilterUtils.filterByDays(customerFiltered, this.notchedDays) else customerFiltered

                    val allTags = allHarvestTags.flatMap { it.harvestTags }
                    val hasLicenseTagFilter = config?.goOutdoorsGameCheckSettings?.licenseTypeTagFilterHistory == true
                    val finalFiltered = if (hasLicenseTagFilter) {
                        // a licensed record must be in the "only" list when that list is set, and must not be excluded
                        val licenseFiltered = daysFiltered.filter { record ->
                            if (record.licenseTypeId != 0 &&
                                config?.goOutdoorsGameCheckSettings?.licenseTypeTagsOnly?.contains(record.licenseTypeId) != true &&
                                !config?.goOutdoorsGameCheckSettings?.licenseTypeTagsOnly.isNullOrEmpty()
                            ) {
                                false
                            } else if (config?.goOutdoorsGameCheckSettings?.licenseTypeTagExclusion?.contains(record.licenseTypeId) == true) {
                                config?.goOutdoorsGameCheckSettings?.licenseTypeTagExclusion.isNullOrEmpty()
                            } else {
                                true
                            }
                        }
                        val tags = selectedFilters.value ?: listOf<SelectedFilter>()
                        // The count compares the records after filterAndSortTags with the records
                        // after the license step, not with all loaded records.
                        val filteredHistory = AppUtils.filterAndSortTags(licenseFiltered, tags, filterMode.value!!, allTags, config).map { it as HarvestRecord }.toMutableList()
                        displayCountText.value = "${filteredHistory.size}/${licenseFiltered.size} History Records Displaying"
                        filteredHistory
                    } else {
                        val speciesIds2 = selectedFilters.value ?: listOf<SelectedFilter>()
                        val filteredHistory = AppUtils.filterAndSortTags(daysFiltered, speciesIds2, filterMode.value!!, allTags, config).map { it as HarvestRecord }.toMutableList()
                        displayCountText.value = "${filteredHistory.size}/${daysFiltered.size} History Records Displaying"
                        filteredHistory
                    }
                    adapter.setItems(finalFiltered)
                }
            }

            else -> {
                // Available, Notched and any other non-History mode all rebuild the tag list.
                displayedTags.value = loadTags()
                this.isLoading.value = false
            }
        }
    }

    fun loadTags(): ArrayList<HarvestTag> {
        val speciesIds = filterOption?.speciesIds
        // Tags are fetched only once and then cached, while offline submissions are fetched again
        // on every call.
        if (!::allHarvestTags.isInitialized) {
            allHarvestTags = dataManager.getCustomerHarvestTags()
        }
        offlineHarvestSubmissions = dataManager.getOfflineHarvestSubmissions()
        val getHarvestLimits: GetHarvestRulesResponse? = dataManager.getHarvestLimits()
        if (getHarvestLimits != null) {
            // If no harvest limits are stored, tagStatuses keeps its earlier value.
            tagStatuses =
                getHarvestLimits.getTagStatus(allHarvestTags.flatMap { it.harvestTags }, offlineHarvestSubmissions, config)
        }
        val selectedHtResponse = allHarvestTags.firstOrNull { htr -> htr.customerId == selectedCustomerId }

        // No response for the selected customer gives an empty list and stops the loading
        // indicator.
        if (selectedHtResponse == null) {
            isLoading.value = false
            return ArrayList<HarvestTag>()
        }

        // Marks each tag that has an offline submission; these changes are made on the cached tag
        // objects. A stacked tag with no stacked ids is marked pending, and otherwise its current
        // id is swapped.
        offlineHarvestSubmissions?.forEach { offlineHarvestSubmission ->
            offlineHarvestSubmission.harvestTagID?.let { harvestTagId ->
                val index = selectedHtResponse.harvestTags
                    .indexOfFirst { t -> t.id == harvestTagId }
                if (index > -1) {
                    val currentTag = selectedHtResponse.harvestTags[index]
                    if (currentTag.isStacked(config)) {
                        if (currentTag.stackedTagIds.isNullOrEmpty()) {
                            currentTag.makeOfflinePending(offlineHarvestSubmission.dateSubmitted)
                        } else {
                            currentTag.swapCurrentHarvestTagId()
                        }
                    } else {
                        currentTag.makeOfflinePending(offlineHarvestSubmission.dateSubmitted)
                    }
                }
            }
        }

        val allDbTags = selectedHtResponse.harvestTags
            .filter { ht ->
                speciesIds == null || speciesIds.contains(ht.speciesId)
            }.toMutableList()

        //available: tags not notched yet
        var tags = if (filterMode.value == TagFilter.Available) {
            // Available keeps only tags that are not notched; every other mode starts from all
            // species-matched tags.
            allDbTags.filter { !(it.notched) }.toMutableList()
        } else {
            allDbTags
        }

        //notched
        if (filterMode.value == TagFilter.Notched) {
            tags = allDbTags.filter { it.notched }.toMutableList()
        }

        //notched within the configured number of days
        if (filterMode.value == TagFilter.Notched) {
            // In Notched mode with filterView disabled and a day count set, the result is rebuilt
            // from all tags by date. With 7 days, only tags notched strictly after today minus 7
            // days are kept. Tags without a notched date are dropped.
            val isDaysEnabled =
                config?.goOutdoorsGameCheckSettings?.filteringOptions?.filterView?.isEnabled == false
            if (isDaysEnabled) {
                val days = this.notchedDays
                if (days != null) {
                    val dateBack = LocalDate.now().minusDays(days.toLong())
                    tags = allDbTags.filter {
                        it.notchedDate?.toLocalDate()?.isAfter(dateBack) ?: false
                    }.toMutableList()
                }
            }
        }

        // Tags submitted offline are hidden unless their pending cursor has advanced.
        tags.removeIf { it.offlineSubmitted && !it.offlinePendingCursorAdvanced }

        val speciesIds2 = selectedFilters.value ?: listOf<SelectedFilter>()
        // Passing null as the tag list here, unlike in the History branch, means filterAndSortTags
        // works on the tags alone.
        val newTags = ArrayList(
            AppUtils.filterAndSortTags(
                tags,
                speciesIds2,
                filterMode.value!!,
                null,
                config
            ).map { it as HarvestTag }
        )

        // The count compares the displayed tags with the tags before the selected filters were
        // applied.
        displayCountText.value = "${newTags.size}/${tags.size} Tags Displaying"
        return newTags
    }

    fun getCurrentAdapter(): ListAdapterBase {
        // A null mode falls back to the tag adapter.
        return when (filterMode.value) {
            TagFilter.History -> historyAdapter
            else -> tagAdapter
        }
    }

    fun getTag(i: Int): HarvestTag {
        // Requires displayedTags to be set and i to be a valid row index.
        return displayedTags.value!![i]
    }

    fun getTagActionVisibility(i: Int): Int {
        val selectedTag = getTag(i)
        // This local flag shadows the field, and is true only when harvest limits are enabled and
        // the first status matching any of the tag's stacked ids is inactive.
        var tagStatuses = false
        if (config?.goOutdoorsGameCheckSettings?.harvestLimits?.isEnabled == true) {
            val status = this.tagStatuses?.firstOrNull {
                selectedTag.getAllStackedTagIds().contains(it.tagId)
            }
            tagStatuses = status != null && !status.isTagActive
        }
        val showStackedIndicator = selectedTag.isStacked(config) && selectedTag.hasStackRanOut()

        // Returns 0 (View.VISIBLE) when the tag was submitted offline, is out of season, is
        // inactive, or is a stacked tag whose stack ran out; otherwise 4 (View.INVISIBLE).
        if ((selectedTag.offlineSubmitted || !selectedTag.isInSeason || tagStatuses) || showStackedIndicator) {
            return 0
        }
        return 4
    }
}
