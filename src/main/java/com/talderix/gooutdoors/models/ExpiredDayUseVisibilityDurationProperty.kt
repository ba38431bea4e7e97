/*
 * Property reference for the Int field Reservations.expiredDayUseVisibilityDuration.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ExpiredDayUseVisibilityDurationProperty : MutablePropertyReference1Impl(
    Reservations::class,
    "expiredDayUseVisibilityDuration",
    "getExpiredDayUseVisibilityDuration()I"
) {
    override fun get(receiver: Any?): Any? = (receiver as Reservations).expiredDayUseVisibilityDuration

    /**
     * Any Number is narrowed with toInt: a Double 2.9 stores 2, and a Long 4294967297 wraps to 1.
     * Null fails the Number cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Reservations).expiredDayUseVisibilityDuration = (value as Number).toInt()
    }

}
