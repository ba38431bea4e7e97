package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object UpdatesReminderFrequencyAccessor : q_2(
    Updates::class.java,
    "reminderFrequencyInDays",
    "getReminderFrequencyInDays()I",
) {
    /**
     * The property is reminderFrequencyInDays. The Int is boxed to return Any.
     */
    override operator fun get(receiver: Any?): Any = (receiver as Updates).reminderFrequencyInDays

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Updates).reminderFrequencyInDays = `value` as Int
    }
}
