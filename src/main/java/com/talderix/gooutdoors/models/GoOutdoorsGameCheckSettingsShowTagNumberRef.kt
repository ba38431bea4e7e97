/*
 * Provides reflective get and set for the showTagNumber flag of GoOutdoorsGameCheckSettings,
 * taking receiver and value as Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsShowTagNumberRef: MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "showTagNumber", "getShowTagNumber()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).showTagNumber
    }

    /**
     * Throws unless the value is a non-null Boolean.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).showTagNumber = (value as Boolean)
    }
}
