/*
 * Exposes GoOutdoorsGameCheckSettings' navigateHome flag as a mutable property reference for
 * untyped reads and writes.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for GoOutdoorsGameCheckSettings
//

//
// Property 'navigateHome'
//
public object GoOutdoorsGameCheckSettingsNavigateHomeProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class.java, "navigateHome", "getNavigateHome()Z", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).navigateHome

    /**
     * The target is a non-null Boolean, so a null value or a string such as "true" throws instead
     * of being converted.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).navigateHome = value as Boolean
    }
}
