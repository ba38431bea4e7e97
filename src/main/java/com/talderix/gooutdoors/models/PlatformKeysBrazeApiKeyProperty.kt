/*
 * Exposes PlatformKeys.brazeAPIKey as a mutable property reference: get and set cast the untyped
 * receiver, and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PlatformKeysBrazeApiKeyProperty : MutablePropertyReference1Impl(
    PlatformKeys::class.java, "brazeAPIKey", "getBrazeAPIKey()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PlatformKeys).brazeAPIKey
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PlatformKeys).brazeAPIKey = value as String?
    }
}
