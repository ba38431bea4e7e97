/*
 * Reads and writes dupeCheckFoundMessage on a GameCheckValidation through an untyped property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckValidationDupeCheckFoundMessageRef: MutablePropertyReference1Impl(GameCheckValidation::class, "dupeCheckFoundMessage", "getDupeCheckFoundMessage()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GameCheckValidation).dupeCheckFoundMessage
    }

    /**
     * The cast is to non-null String, so passing null throws instead of clearing the message.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GameCheckValidation).dupeCheckFoundMessage = (value as String)
    }
}
