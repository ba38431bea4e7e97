/*
 * Exposes WMAEvent.participantAvailable as a mutable property reference. Set casts to Int?, so
 * null is stored, but a Long or Double fails the cast rather than being narrowed.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WMAEventParticipantAvailableProperty : MutablePropertyReference1Impl(
    WMAEvent::class.java, "participantAvailable", "getParticipantAvailable()Ljava/lang/Integer;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAEvent).participantAvailable
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEvent).participantAvailable = value as Int?
    }
}
