/*
 * Reads and writes a Report's buttonDisplay flag, passing the value through unchanged.
 */
package com.talderix.gooutdoors.models

object ReportButtonDisplayAccessor {
    public fun get(`$obj`: Report): Boolean = `$obj`.buttonDisplay

    public fun set(`$obj`: Report, value: Boolean) {
        `$obj`.buttonDisplay = value
    }
}
