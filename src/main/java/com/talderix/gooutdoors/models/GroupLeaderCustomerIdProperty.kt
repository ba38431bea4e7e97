/*
 * Reads and writes a CustomerWMAEvent's groupLeaderCustomerId as a nullable Int, so null can be
 * stored and returned.
 */
package com.talderix.gooutdoors.models

internal object GroupLeaderCustomerIdProperty {
    fun get(
        receiver: CustomerWMAEvent
    ): Int?
     = receiver.groupLeaderCustomerId

    fun set(
        receiver: CustomerWMAEvent,
        value: Int?
    ) {
        receiver.groupLeaderCustomerId = value
    }
}
