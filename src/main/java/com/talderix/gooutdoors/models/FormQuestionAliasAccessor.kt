/*
 * A singleton mutable property reference to FormQuestion.alias, and set casts the value to a
 * non-null String, so a null value throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionAliasAccessor : MutablePropertyReference1Impl(
    FormQuestion::class,
    "alias",
    "getAlias()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormQuestion).alias
    override fun set(receiver: Any?, value: Any?) { (receiver as FormQuestion).alias = (value as String) }
}
