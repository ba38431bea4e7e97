/*
 * Property reference to VisibilityRule.name with a String getter; set throws on null or on a
 * non-String value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object VisibilityRuleNameReference : MutablePropertyReference1Impl(
    VisibilityRule::class,
    "name",
    "getName()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as VisibilityRule).name

    override fun set(receiver: Any?, value: Any?) {
        (receiver as VisibilityRule).name = value as String
    }
}
