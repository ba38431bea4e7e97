/*
 * Exposes GlobalKeys.tealiumAccount as an untyped mutable property reference, casting the receiver
 * and value on each call.
 */
package com.talderix.gooutdoors.models

internal object GlobalKeysTealiumAccountProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(GlobalKeys::class, "tealiumAccount", "getTealiumAccount()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GlobalKeys).tealiumAccount
    }

    /**
     * The cast rejects null and non-String values by throwing.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GlobalKeys).tealiumAccount = value as String
    }
}
