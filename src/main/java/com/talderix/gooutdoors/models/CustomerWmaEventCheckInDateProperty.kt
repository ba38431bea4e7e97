/*
 * Property reference for CustomerWMAEvent.checkInDate, a Realm timestamp; get returns it as Any?
 * and set replaces it.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerWmaEventCheckInDateProperty : MutablePropertyReference1Impl(
    CustomerWMAEvent::class,
    "checkInDate",
    "getCheckInDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CustomerWMAEvent).checkInDate
    }

    /**
     * The value must be a non-null RealmInstant, so this setter cannot clear the date.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAEvent).checkInDate = value as RealmInstant
    }
}
