/*
 * Property reference to SaveWMAEventRequest.id; get and set cast the receiver, and set casts the
 * value to non-null RealmUUID, so null or other types throw.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EventIdReference : MutablePropertyReference1Impl(
    SaveWMAEventRequest::class,
    "id",
    "getId()Lio/realm/kotlin/types/RealmUUID;"
) {
    override fun get(receiver: Any?): Any? = (receiver as SaveWMAEventRequest).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveWMAEventRequest).id = value as RealmUUID
    }
}
