/*
 * Gives untyped read and write access to GameCheckValidation.dupeCheckThreshold; get boxes the
 * Int, and set throws unless the value is a non-null Int and the receiver a GameCheckValidation.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckValidationDupeCheckThresholdAccessor : MutablePropertyReference1Impl(
    GameCheckValidation::class,
    "dupeCheckThreshold",
    "getDupeCheckThreshold()I",
) {
    override operator fun get(receiver: Any?): Any = (receiver as GameCheckValidation).dupeCheckThreshold

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GameCheckValidation).dupeCheckThreshold = `value` as Int
    }
}
