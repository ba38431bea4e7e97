/*
 * Reads and writes the underscored _eventState field of a SaveWMAEventRequest through an untyped
 * property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveWMAEventRequestEventStateRef: MutablePropertyReference1Impl(SaveWMAEventRequest::class, "_eventState", "get_eventState()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SaveWMAEventRequest)._eventState
    }

    /**
     * Any Number is accepted and truncated by toInt; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveWMAEventRequest)._eventState = (value as Number).toInt()
    }
}
