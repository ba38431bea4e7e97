/*
 * Exposes GoOutdoorsGameCheckSettings.cwd as a mutable property reference: get and set cast the
 * untyped receiver, and set casts to CWD?, so null is stored while any other type throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsCwdProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class.java, "cwd", "getCwd()Lcom/talderix/gooutdoors/models/CWD;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).cwd
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).cwd = value as CWD?
    }
}
