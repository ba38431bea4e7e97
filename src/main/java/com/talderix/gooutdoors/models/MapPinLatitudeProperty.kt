/*
 * Exposes MapPin.latitude, a string, as a mutable property reference whose set rejects null by
 * casting to String.
 */
package com.talderix.gooutdoors.models

object MapPinLatitudeProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(MapPin::class.java, "latitude", "getLatitude()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as MapPin).latitude
  override fun set(receiver: Any?, value: Any?) {
    (receiver as MapPin).latitude = value as String
  }
}
