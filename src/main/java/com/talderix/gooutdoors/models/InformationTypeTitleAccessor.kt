/*
 * Reads an InformationType's nullable title, while the setter accepts only non-null strings.
 */
package com.talderix.gooutdoors.models

object InformationTypeTitleAccessor {
    public fun get(`$obj`: InformationType): String? = `$obj`.title

    public fun set(`$obj`: InformationType, value: String) {
        `$obj`.title = value
    }
}
