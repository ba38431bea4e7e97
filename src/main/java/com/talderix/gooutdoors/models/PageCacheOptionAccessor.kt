/*
 * Gets or sets the cacheOption string of a Page.
 */
package com.talderix.gooutdoors.models

object PageCacheOptionAccessor {
    fun get(obj: Page): String {
        return obj.cacheOption
    }
    fun set(obj: Page, value: String) {
        obj.cacheOption = value
    }
}
