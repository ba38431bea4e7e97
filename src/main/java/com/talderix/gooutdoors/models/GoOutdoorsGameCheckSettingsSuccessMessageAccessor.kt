/*
 * A mutable property reference for GoOutdoorsGameCheckSettings.successMessage, and both accessors
 * throw ClassCastException for any other receiver type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GoOutdoorsGameCheckSettingsSuccessMessageAccessor : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class.java,
    "successMessage",
    "getSuccessMessage()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).successMessage
    }


    /**
     * A null message fails the !! check before the assignment runs.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).successMessage = (value as String?)!!
    }
}
