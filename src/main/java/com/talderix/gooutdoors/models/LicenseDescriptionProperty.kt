/*
 * Exposes License.description as a mutable property reference whose get and set take untyped
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LicenseDescriptionProperty : MutablePropertyReference1Impl(
    License::class,
    "description",
    "getDescription()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as License).description

    /**
     * A null or non-String value fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as License).description = `value` as String
    }
}
