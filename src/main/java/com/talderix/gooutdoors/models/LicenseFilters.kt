package com.talderix.gooutdoors.models

/**
 * Returns a list of non-Day licenses.
 *
 * A license is only kept when the day pass license types are known
 * and do not contain its license type.
 */
fun List<License>.getNonDayLicenses(config: Config?) =
    this.filter {
        // A null config, settings or day-pass list makes the comparison fail, so every license is
        // dropped rather than all kept.
        config?.goOutdoorsLicenseSettings?.dayPassesLicenseTypes?.contains(it.licenseTypeID) == false
    }

/**
 * 16 - LEQ product class
 */
fun List<License>.getNonLEQLicenses() = this.filter { it.productClassID != 16 }

/**
 * 25 - Waterfowl product class
 */
fun List<License>.getNonWaterfowlLicenses() = this.filter { it.productClassID != 25 }
