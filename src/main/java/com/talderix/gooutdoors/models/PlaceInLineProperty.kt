/*
 * Reads and writes a License's placeInLine as a nullable Int, passed straight through.
 */
package com.talderix.gooutdoors.models

internal object PlaceInLineProperty {
    fun get(
        receiver: License
    ): Int?
     = receiver.placeInLine

    fun set(
        receiver: License,
        value: Int?
    ) {
        receiver.placeInLine = value
    }
}
