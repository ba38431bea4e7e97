/*
 * Reads and writes Updates.reminderFrequencyInDays through an untyped mutable property reference;
 * the receiver must be an Updates and set takes a non-null Int.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UpdatesReminderFrequencyAccessor : MutablePropertyReference1Impl(
    Updates::class,
    "reminderFrequencyInDays",
    "getReminderFrequencyInDays()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as Updates).reminderFrequencyInDays

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Updates).reminderFrequencyInDays = `value` as Int
    }
}
