/*
 * Gives reflective get and set access to the Boolean brazeCloudMessagingRegistrationEnabled
 * property of PlatformKeys, as a Kotlin mutable property reference with untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BrazeMessagingEnabledProperty : MutablePropertyReference1Impl(
    PlatformKeys::class,
    "brazeCloudMessagingRegistrationEnabled",
    "getBrazeCloudMessagingRegistrationEnabled()Z",
) {
    public override fun get(receiver: Any?): Any? =
        (receiver as PlatformKeys).brazeCloudMessagingRegistrationEnabled

    /**
     * The receiver must be a PlatformKeys and the value a non-null Boolean; anything else fails
     * the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as PlatformKeys).brazeCloudMessagingRegistrationEnabled = `value` as Boolean
    }
}
