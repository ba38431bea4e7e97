/*
 * Property reference to HardCardLicense.startDate, a RealmInstant; set casts to the non-null type,
 * so null or other values throw.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StartDateReference : MutablePropertyReference1Impl(
    HardCardLicense::class,
    "startDate",
    "getStartDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HardCardLicense).startDate

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardLicense).startDate = value as RealmInstant
    }
}
