/*
 * Lets generic property-reference code read and write
 * CustomerWMAVehicles.additionalDescriptionUsed through one shared singleton that casts the
 * receiver and value on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerAdditionalDescriptionReference : MutablePropertyReference1Impl(CustomerWMAVehicles::class, "additionalDescriptionUsed", "getAdditionalDescriptionUsed()Z") {
    override operator fun get(receiver: Any?): Any? = (receiver as CustomerWMAVehicles).additionalDescriptionUsed
    /**
     * A value that is not a Boolean fails the cast and throws.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerWMAVehicles).additionalDescriptionUsed = value as Boolean
    }
}
