/*
 * Gets or sets the stackNoAvailableTitle string held by a StackTag.
 */
package com.talderix.gooutdoors.models

object StackTagNoAvailableTitleAccessor {
    fun get(obj: StackTag): String {
        return obj.stackNoAvailableTitle
    }
    fun set(obj: StackTag, value: String) {
        obj.stackNoAvailableTitle = value
    }
}
