/*
 * Gets and sets a SaveWMAEventRequest's checkOutDate as a plain non-null String, with no parsing
 * or validation of its contents.
 */
package com.talderix.gooutdoors.models

internal object CheckOutDateProperty {
    fun get(
        receiver: SaveWMAEventRequest
    ): String
     = receiver.checkOutDate

    fun set(
        receiver: SaveWMAEventRequest,
        value: String
    ) {
        receiver.checkOutDate = value
    }
}
