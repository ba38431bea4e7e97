/*
 * Exposes the RealmUUID id of SaveWMAEventRequest as a mutable property reference whose get and
 * set take untyped arguments.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmUUID
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SaveWMAEventRequestIdProperty : MutablePropertyReference1Impl(
    SaveWMAEventRequest::class,
    "id",
    "getId()Lio/realm/kotlin/types/RealmUUID;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as SaveWMAEventRequest).id

    /**
     * The value must be a non-null RealmUUID; null or any other type fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as SaveWMAEventRequest).id = `value` as RealmUUID
    }
}
