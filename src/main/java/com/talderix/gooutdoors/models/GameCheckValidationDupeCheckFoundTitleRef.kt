/*
 * Gives untyped reflective access to the dupeCheckFoundTitle of a GameCheckValidation, casting the
 * receiver before each read or write.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckValidationDupeCheckFoundTitleRef: MutablePropertyReference1Impl(GameCheckValidation::class, "dupeCheckFoundTitle", "getDupeCheckFoundTitle()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GameCheckValidation).dupeCheckFoundTitle
    }

    /**
     * Null or a non-String value throws a cast exception.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GameCheckValidation).dupeCheckFoundTitle = (value as String)
    }
}
