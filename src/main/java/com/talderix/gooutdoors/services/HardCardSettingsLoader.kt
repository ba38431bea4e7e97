/*
 * Reads hard card settings from the loaded license configuration and returns them at once. A
 * coroutine launched in the caller's scope downloads the vessel and license card images and stores
 * them through the data manager. The returned settings don't wait for that download. The stored
 * list holds up to two entries, one for each front/back pair whose URLs are both valid. Because
 * load is an extension on CoroutineScope, it must be called inside a scope, and cancelling that
 * scope can stop the download before anything is stored.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.HardCardImage
import com.talderix.gooutdoors.models.HardCardSettings
import com.talderix.gooutdoors.utilities.AppUtils
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HardCardSettingsLoader constructor(private val customerLicenseService: CustomerLicenseService) {

    fun CoroutineScope.load(): HardCardSettings? { // set up the hardcard settings
        var hardCardSettings: HardCardSettings? = null
        val license = customerLicenseService.config
        if (license != null) {
            val settings = license.goOutdoorsLicenseSettings
            if (settings != null) {
                hardCardSettings = settings.hardCardSettings
                if (hardCardSettings != null) {
                    val list: MutableList<HardCardImage> = ArrayList()
                    this.launch {
                        if (AppUtils.isValidUrl(hardCardSettings.vesselFront) && AppUtils.isValidUrl(hardCardSettings.vesselBack)) {
                            val img = HardCardImage()
                            img.id = (-(2.0.pow(31.0))).toInt()
                            img.printSideImageUrl = hardCardSettings.vesselFront!!
                            img.frontSideImageUrl = hardCardSettings.vesselBack!!
                            var inputStream =
                                customerLicenseService.getImageAsync(hardCardSettings.vesselFront!!)
                            // A failed download leaves that side's image unset, but the entry is
                            // still added to the list.
                            if (inputStream != null) {
                                img.setFrontSideImage(inputStream, customerLicenseService.context)
                            }
                            inputStream =
                                customerLicenseService.getImageAsync(hardCardSettings.vesselBack!!)
                            if (inputStream != null) {
                                img.setBackSideImage(inputStream, customerLicenseService.context)
                            }
                            list.add(img)
                        }
                        if (AppUtils.isValidUrl(hardCardSettings.licenseFront) && AppUtils.isValidUrl(hardCardSettings.licenseBack)) {
                            val img = HardCardImage()
                            img.id = (-(2.0.pow(31.0))).toInt()
                            img.printSideImageUrl = hardCardSettings.licenseFront!!
                            img.frontSideImageUrl = hardCardSettings.licenseBack!!
                            // The license pair fetches its back image before its front, the
                            // reverse of the vessel pair's order.
                            var inputStream =
                                customerLicenseService.getImageAsync(hardCardSettings.licenseBack!!)
                            if (inputStream != null) {
                                img.setBackSideImage(inputStream, customerLicenseService.context)
                            }
                            inputStream =
                                customerLicenseService.getImageAsync(hardCardSettings.licenseFront!!)
                            if (inputStream != null) {
                                img.setFrontSideImage(inputStream, customerLicenseService.context)
                            }
                            list.add(img)
                        }
                        // This runs even when neither pair has valid URLs, so an empty list can be
                        // passed.
                        customerLicenseService.dataManager.addOrUpdateHardCardImages(list)
                    }
                }
            }
        }
        // Returned before the launched coroutine finishes, so the images may not be stored yet;
        // null when the license, its settings or the hard card settings are absent.
        return hardCardSettings
    }
}
