/*
 * Exposes Customer.eyeColor as a mutable property reference whose get and set take untyped
 * receiver and value arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomerEyeColorProperty : MutablePropertyReference1Impl(
    Customer::class,
    "eyeColor",
    "getEyeColor()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as Customer).eyeColor

    /**
     * A null or non-String value fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as Customer).eyeColor = `value` as String
    }
}
