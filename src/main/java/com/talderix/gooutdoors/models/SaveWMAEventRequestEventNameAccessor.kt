/*
 * Mutable property reference for SaveWMAEventRequest.eventName; both directions allow null, and
 * set throws only when the value is not a String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveWMAEventRequestEventNameAccessor : MutablePropertyReference1Impl(
    SaveWMAEventRequest::class,
    "eventName",
    "getEventName()Ljava/lang/String;",
) {
    override operator fun get(receiver: Any?): Any? = (receiver as SaveWMAEventRequest).eventName

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as SaveWMAEventRequest).eventName = `value` as String?
    }
}
