/*
 * A singleton property reference whose accessors cast the receiver to UpdateInformation, so any
 * other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [UpdateInformation.minSdkVersion]. */
object MinSdkVersionProperty : MutablePropertyReference1Impl(UpdateInformation::class.java, "minSdkVersion",
    "getMinSdkVersion()Ljava/lang/String;", 0) 
{
  /**
   * The value must be a non-null String; null or a number fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as UpdateInformation).minSdkVersion = value as String
  }

  /**
   * The field comes back typed as Any? to fit the reference's generic get.
   */
  override fun get(receiver: Any?): Any? = (receiver as UpdateInformation).minSdkVersion
}
