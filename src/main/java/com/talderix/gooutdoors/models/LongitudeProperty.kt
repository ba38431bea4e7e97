/*
 * Exposes WaterfowlBlind.longitude, stored as a String rather than a number, through a property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object LongitudeProperty : MutablePropertyReference1Impl(
    WaterfowlBlind::class,
    "longitude",
    "getLongitude()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as WaterfowlBlind).longitude

    /**
     * Null is allowed, but a Double value fails the cast because no conversion is made.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as WaterfowlBlind).longitude = value as String?
    }

}
