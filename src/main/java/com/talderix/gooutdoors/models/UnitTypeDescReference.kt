/*
 * Property reference to ReservationModal.unitTypeDesc; set casts the value to non-null String, so
 * null or a non-String value throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UnitTypeDescReference : MutablePropertyReference1Impl(
    ReservationModal::class,
    "unitTypeDesc",
    "getUnitTypeDesc()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as ReservationModal).unitTypeDesc

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReservationModal).unitTypeDesc = value as String
    }
}
