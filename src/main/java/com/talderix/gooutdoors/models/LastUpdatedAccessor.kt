/*
 * Mutable property reference to UpdateInformation.lastUpdated, a RealmInstant timestamp read and
 * written through casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

object LastUpdatedAccessor: MutablePropertyReference1Impl(UpdateInformation::class, "lastUpdated", "getLastUpdated()Lio/realm/kotlin/types/RealmInstant;") {
    override fun get(receiver: Any?): Any? = (receiver as UpdateInformation).lastUpdated

    /**
     * The cast is non-null, so passing null throws instead of clearing the timestamp.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateInformation).lastUpdated = value as RealmInstant
    }
}
