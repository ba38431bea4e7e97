/*
 * Reads the nullable getHarvestLimits string of Urls, while the setter accepts only non-null
 * strings.
 */
package com.talderix.gooutdoors.models

object UrlsGetHarvestLimitsAccessor {
    public fun get(`$obj`: Urls): String? = `$obj`.getHarvestLimits

    public fun set(`$obj`: Urls, value: String) {
        `$obj`.getHarvestLimits = value
    }
}
