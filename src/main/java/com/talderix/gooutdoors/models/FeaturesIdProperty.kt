/*
 * Reads and writes the ID field of a FeaturesID as a non-null String, unchanged.
 */
package com.talderix.gooutdoors.models

internal object FeaturesIdProperty {
    fun get(
        receiver: FeaturesID
    ): String
     = receiver.ID

    fun set(
        receiver: FeaturesID,
        value: String
    ) {
        receiver.ID = value
    }
}
