/*
 * Provides get and set of the overrideTagImage Boolean on GoOutdoorsGameCheckSettings to code that
 * holds only an Any receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to GoOutdoorsGameCheckSettings.overrideTagImage
object GameCheckSettingsOverrideTagImageProperty :
    MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class.java, "overrideTagImage", "getOverrideTagImage()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).overrideTagImage
    }

    /**
     * Setting replaces the flag outright, and null is rejected by the Boolean cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).overrideTagImage = value as Boolean
    }
}
