/*
 * Exposes the wmaAdditionalFilter of GoOutdoorsGameCheckSettings as a mutable property reference
 * whose get and set take untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GoOutdoorsGameCheckWmaFilterProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "wmaAdditionalFilter",
    "getWmaAdditionalFilter()Lcom/talderix/gooutdoors/models/WMAAdditionalFilter;",
) {
    public override fun get(receiver: Any?): Any? =
        (receiver as GoOutdoorsGameCheckSettings).wmaAdditionalFilter

    /**
     * The cast is to WMAAdditionalFilter?, so null is stored as is, while a value of another type
     * throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).wmaAdditionalFilter = `value` as
                WMAAdditionalFilter?
    }
}
