/*
 * Reads and writes the forcedMessage string on an UpdateLabels object.
 */
package com.talderix.gooutdoors.models

object UpdateLabelsForcedMessageAccessor {
    fun get(obj: UpdateLabels): String {
        return obj.forcedMessage
    }
    fun set(obj: UpdateLabels, value: String) {
        obj.forcedMessage = value
    }
}
