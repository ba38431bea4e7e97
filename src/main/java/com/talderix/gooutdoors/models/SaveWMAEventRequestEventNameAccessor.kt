package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object SaveWMAEventRequestEventNameAccessor : q_2(
    SaveWMAEventRequest::class.java,
    "eventName",
    "getEventName()Ljava/lang/String;",
) {
    override operator fun get(receiver: Any?): Any? = (receiver as SaveWMAEventRequest).eventName

    /**
     * Null is accepted. Any non-String value makes the cast throw.
     */
    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as SaveWMAEventRequest).eventName = `value` as String?
    }
}
