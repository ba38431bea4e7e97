/*
 * Reads and writes a MapPin's nullable link string exactly as given.
 */
package com.talderix.gooutdoors.models

object MapPinLinkAccessor {
    public fun get(`$obj`: MapPin): String? = `$obj`.link

    public fun set(`$obj`: MapPin, value: String?) {
        `$obj`.link = value
    }
}
