/*
 * Exposes WaterfowlBlind.endDate as a mutable property reference: get and set cast the untyped
 * receiver, and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WaterfowlBlindEndDateProperty : MutablePropertyReference1Impl(
    WaterfowlBlind::class.java, "endDate", "getEndDate()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WaterfowlBlind).endDate
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WaterfowlBlind).endDate = value as String?
    }
}
