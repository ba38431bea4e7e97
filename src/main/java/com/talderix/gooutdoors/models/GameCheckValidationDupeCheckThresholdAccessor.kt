package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object GameCheckValidationDupeCheckThresholdAccessor : q_2(
    GameCheckValidation::class.java,
    "dupeCheckThreshold",
    "getDupeCheckThreshold()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as GameCheckValidation).dupeCheckThreshold

    /**
     * Only a non-null Int is accepted; null or another type makes the cast throw.
     */
    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GameCheckValidation).dupeCheckThreshold = `value` as Int
    }
}
