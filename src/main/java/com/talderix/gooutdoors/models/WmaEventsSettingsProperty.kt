/*
 * Gets and sets a Config's wmaEventsSettings, nullable in both directions, assigning the given
 * WMAEventsSettings reference directly.
 */
package com.talderix.gooutdoors.models

internal object WmaEventsSettingsProperty {
    fun get(
        receiver: Config
    ): WMAEventsSettings?
     = receiver.wmaEventsSettings

    fun set(
        receiver: Config,
        value: WMAEventsSettings?
    ) {
        receiver.wmaEventsSettings = value
    }
}
