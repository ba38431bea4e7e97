/*
 * Exposes WaterfowlBlind.latitude, held as a String, as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WaterfowlBlindLatitudeProperty : MutablePropertyReference1Impl(
  WaterfowlBlind::class.java, "latitude", "getLatitude()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as WaterfowlBlind).latitude

  /**
   * Null fails the non-null String cast and throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as WaterfowlBlind).latitude = value as String
  }
}
