/*
 * Exposes HuntApplication.eventEndDate, a Realm RealmInstant, as a mutable property reference with
 * a nullable setter.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object EventEndDateProperty : MutablePropertyReference1Impl(
    HuntApplication::class,
    "eventEndDate",
    "getEventEndDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HuntApplication).eventEndDate

    /**
     * Null is accepted and stored, while any value that is not a RealmInstant makes the cast
     * throw.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HuntApplication).eventEndDate = value as RealmInstant?
    }

}
