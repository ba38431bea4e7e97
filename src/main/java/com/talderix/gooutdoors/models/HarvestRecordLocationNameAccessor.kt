/*
 * Reads and writes a HarvestRecord's nullable location name, passing values through unchanged.
 */
package com.talderix.gooutdoors.models

object HarvestRecordLocationNameAccessor {
    public fun get(`$obj`: HarvestRecord): String? = `$obj`.locationName

    public fun set(`$obj`: HarvestRecord, value: String?) {
        `$obj`.locationName = value
    }
}
