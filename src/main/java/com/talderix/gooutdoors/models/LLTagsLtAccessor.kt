/*
 * Gets or sets the integer lt field of an LLTags object.
 */
package com.talderix.gooutdoors.models

object LLTagsLtAccessor {
    fun get(obj: LLTags): Int {
        return obj.lt
    }
    fun set(obj: LLTags, value: Int) {
        obj.lt = value
    }
}
