/*
 * Reads and writes the notched flag of a HarvestTag, passing the value through unchanged.
 */
package com.talderix.gooutdoors.models

object HarvestTagNotchedAccessor {
    public fun get(`$obj`: HarvestTag): Boolean = `$obj`.notched

    public fun set(`$obj`: HarvestTag, value: Boolean) {
        `$obj`.notched = value
    }
}
