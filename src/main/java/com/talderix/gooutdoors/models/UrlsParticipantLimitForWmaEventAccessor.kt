/*
 * A mutable property reference for Urls.getParticipantLimitForWMAEvent, a String property whose
 * name already starts with "get".
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * For that reason the JVM getter is named getGetParticipantLimitForWMAEvent, as the signature
 * string records.
 */
internal object UrlsParticipantLimitForWmaEventAccessor : MutablePropertyReference1Impl(
    Urls::class.java,
    "getParticipantLimitForWMAEvent",
    "getGetParticipantLimitForWMAEvent()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getParticipantLimitForWMAEvent
    }


    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getParticipantLimitForWMAEvent = (value as String?)!!
    }
}
