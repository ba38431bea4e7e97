/*
 * Gets and sets a WMAAdditionalFilter's additionalFilterKey through a stateless object; get may
 * return null, but set accepts only a non-null String.
 */
package com.talderix.gooutdoors.models

internal object AdditionalFilterKeyProperty {
    fun get(
        receiver: WMAAdditionalFilter
    ): String?
     = receiver.additionalFilterKey

    fun set(
        receiver: WMAAdditionalFilter,
        value: String
    ) {
        receiver.additionalFilterKey = value
    }
}
