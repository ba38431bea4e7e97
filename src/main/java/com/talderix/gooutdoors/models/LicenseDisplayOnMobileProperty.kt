/*
 * Exposes License.displayOnMobile, a Boolean, as an untyped mutable property reference.
 */
package com.talderix.gooutdoors.models

internal object LicenseDisplayOnMobileProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(License::class, "displayOnMobile", "getDisplayOnMobile()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).displayOnMobile
    }

    /**
     * The value must be a Boolean; null or a string such as "true" fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).displayOnMobile = value as kotlin.Boolean
    }
}
