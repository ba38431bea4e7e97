/*
 * Holds the hard-card page's state: customer ids for the spinner, live data of the selected
 * customer's cards, every customer's stored cards, and two lazy image lookups. Both lookups read
 * images from the data manager at large scale when the build flavor equals "test" (ignoring case)
 * and at small scale otherwise. findImage reads the card list and the id-keyed lookup to pick a
 * card's image.
 */
package com.talderix.gooutdoors.modules.draronex.viewmodels

import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.BuildConfig
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.HardCardBase
import com.talderix.gooutdoors.models.HardCardBaseType
import com.talderix.gooutdoors.models.HardCardCustomer
import com.talderix.gooutdoors.models.HardCardImage
import com.talderix.gooutdoors.models.ScaleType
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel

class HardCardPageViewModel : GoOutdoorsBaseViewModel() {

	/** Customer ids, one per spinner entry. */
	var draroNex: List<Int> = emptyList()
	val draroNexLiveData = MutableLiveData<List<HardCardBase>>(emptyList())

	/** The selected customer's cards; the same live data as draroNexLiveData. */
	val hardCardList: MutableLiveData<List<HardCardBase>>
		get() = draroNexLiveData

	/** Every customer's stored hard cards, read on first use. */
	val customerDraroNex: MutableLiveData<List<GetCustomerDraroNexResponse>> by lazy {
		MutableLiveData(dataManager.getAllCustomerDraroNex())
	}
	lateinit var selectedCustomer: HardCardCustomer

	/**
	 * Images keyed by id, built on first access; a null result from getHardCardImages throws
	 * there, and with duplicate ids the last image wins.
	 */
	private val imagesByType: Lazy<Map<Int, HardCardImage>> = lazy {
		val scale = if (BuildConfig.FLAVOR.equals(
				"test",
				ignoreCase = true
			)
		) ScaleType.large else ScaleType.small
		val data =
			dataManager.getHardCardImages(scale)!!
		data.associateBy { it.id }
	}

	/**
	 * Maps every type except Missing to the first image whose id equals the type's intValue, or to
	 * null when none matches; the image list is fetched again for each type.
	 */
	val cardTypeLookup: Lazy<Map<HardCardBaseType, HardCardImage?>> =
		lazy {
			buildMap {
				for (type in HardCardBaseType.values()) {
					if (type != HardCardBaseType.Missing) {

						val scale = if (BuildConfig.FLAVOR.equals(
							"test",
							ignoreCase = true
						)
					) ScaleType.large else ScaleType.small

						val images =
							dataManager.getHardCardImages(scale)!!
						val image = images.firstOrNull {
							it.id == type.intValue
						}
						put(type, image)
					}
				}
			}
		}

	/**
	 * The position must be a valid index into the current card list. For example, if the card
	 * there has hardCardType 5 and no image has id 5, the image with fallbackTypeId is returned;
	 * it returns null when neither id matches.
	 */
	fun findImage(position: Int, fallbackTypeId: Int): HardCardImage? {
		return imagesByType.value[draroNexLiveData.value?.get(position)?.hardCardType]
			?: imagesByType.value[fallbackTypeId]
	}
}
