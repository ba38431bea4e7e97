package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerWmaEventIdProperty : MutablePropertyReference1Impl(
    CustomerWMAEvent::class,
    "eventId",
    "getEventId()I"
) {
    override fun get(receiver: Any): Any? {
        return (receiver as CustomerWMAEvent).eventId
    }

    /**
     * Set accepts any Number and narrows it with toInt, so wider values lose range.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as CustomerWMAEvent).eventId = (value as Number).toInt()
    }
}
