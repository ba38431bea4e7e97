/*
 * Mutable property reference for GoOutdoorsGameCheckSettings.validation: get returns the current
 * GameCheckValidation, and set replaces it with another instance or null; a receiver of any other
 * type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GoOutdoorsGameCheckSettingsValidationRef : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class.java, "validation",
    "getValidation()Lcom/talderix/gooutdoors/models/GameCheckValidation;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).validation
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).validation = value as GameCheckValidation?
    }
}
