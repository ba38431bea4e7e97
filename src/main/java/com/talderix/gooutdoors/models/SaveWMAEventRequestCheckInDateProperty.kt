/*
 * Gives SaveWMAEventRequest.checkInDate as a mutable property reference that reads and writes the
 * field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveWMAEventRequestCheckInDateProperty : MutablePropertyReference1Impl(SaveWMAEventRequest::class, "checkInDate", "getCheckInDate()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String {
        return (receiver as SaveWMAEventRequest).checkInDate
    }

    /**
     * A null value fails the non-null String cast, which matches get's non-null return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveWMAEventRequest).checkInDate = value as kotlin.String
    }
}
