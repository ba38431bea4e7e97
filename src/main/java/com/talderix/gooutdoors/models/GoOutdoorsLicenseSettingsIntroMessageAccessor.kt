/*
 * Gets or sets the non-null introMessage string on a GoOutdoorsLicenseSettings object.
 */
package com.talderix.gooutdoors.models

object GoOutdoorsLicenseSettingsIntroMessageAccessor {
    fun get(obj: GoOutdoorsLicenseSettings): String {
        return obj.introMessage
    }
    fun set(obj: GoOutdoorsLicenseSettings, value: String) {
        obj.introMessage = value
    }
}
