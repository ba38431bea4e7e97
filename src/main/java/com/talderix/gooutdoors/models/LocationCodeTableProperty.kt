/*
 * Gets and sets a HarvestLimitRules' locationCodeTable; get may return null, but set accepts only
 * non-null Strings.
 */
package com.talderix.gooutdoors.models

internal object LocationCodeTableProperty {
    fun get(
        receiver: HarvestLimitRules
    ): String?
     = receiver.locationCodeTable

    fun set(
        receiver: HarvestLimitRules,
        value: String
    ) {
        receiver.locationCodeTable = value
    }
}
