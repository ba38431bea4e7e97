/*
 * Reads and writes the time field of WMAEventsSettings, which is stored as a string.
 */
package com.talderix.gooutdoors.models

object WMAEventsSettingsTimeAccessor {
    fun get(obj: WMAEventsSettings): String {
        return obj.time
    }
    fun set(obj: WMAEventsSettings, value: String) {
        obj.time = value
    }
}
