/*
 * Exposes WaterfowlBlind.startDate as a mutable property reference whose get and set take untyped
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object WaterfowlBlindStartDateProperty : MutablePropertyReference1Impl(
    WaterfowlBlind::class,
    "startDate",
    "getStartDate()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as WaterfowlBlind).startDate

    /**
     * A null or non-String value fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as WaterfowlBlind).startDate = `value` as String
    }
}
