/*
 * Gets and sets a WMAParentEvent's parentLocationId, always stored as Int.
 */
package com.talderix.gooutdoors.models

internal object ParentLocationIdProperty {
    fun get(
        receiver: WMAParentEvent
    ): Int
     = receiver.parentLocationId

    fun set(
        receiver: WMAParentEvent,
        value: Number
    ) {
        // Any Number is narrowed by toInt: 3.9 stores 3, and 2147483648L wraps to -2147483648.
        receiver.parentLocationId = value.toInt()
    }
}
