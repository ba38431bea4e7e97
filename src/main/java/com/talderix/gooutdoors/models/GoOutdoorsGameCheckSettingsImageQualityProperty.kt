/*
 * Gives untyped get and set access to the Int imageQuality of GoOutdoorsGameCheckSettings.
 */
package com.talderix.gooutdoors.models

internal object GoOutdoorsGameCheckSettingsImageQualityProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "imageQuality", "getImageQuality()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).imageQuality
    }

    /**
     * Any Number is narrowed with toInt, so 80L becomes 80 and 75.5 becomes 75.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).imageQuality = (value as Number).toInt()
    }
}
