/*
 * Accesses titleConfirmationNumberNotched on GoOutdoorsGameCheckSettings; get can return null,
 * while set takes only a non-null string.
 */
package com.talderix.gooutdoors.models

object GoOutdoorsGameCheckSettingsTitleAccessor {
    fun get(obj: GoOutdoorsGameCheckSettings): String? {
        return obj.titleConfirmationNumberNotched
    }
    fun set(obj: GoOutdoorsGameCheckSettings, value: String) {
        obj.titleConfirmationNumberNotched = value
    }
}
