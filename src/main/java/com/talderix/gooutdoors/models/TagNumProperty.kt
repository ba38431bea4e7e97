/*
 * Gets and sets a HarvestTagBusinessPin's tagNum as a nullable Int, passed straight through.
 */
package com.talderix.gooutdoors.models

internal object TagNumProperty {
    fun get(
        receiver: HarvestTagBusinessPin
    ): Int?
     = receiver.tagNum

    fun set(
        receiver: HarvestTagBusinessPin,
        value: Int?
    ) {
        receiver.tagNum = value
    }
}
