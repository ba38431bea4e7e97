/*
 * Exposes WMAParentEvent.childEvents as a mutable property reference whose get and set cast the
 * receiver to WMAParentEvent.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object WMAParentEventChildEventsAccessor : MutablePropertyReference1Impl(
    WMAParentEvent::class.java,
    "childEvents",
    "getChildEvents()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAParentEvent).`childEvents`
    }

    /**
     * The cast checks only for a RealmList; its WMAParentEvent elements are not verified at run
     * time.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAParentEvent).`childEvents` = value as RealmList<WMAParentEvent>
    }
}
