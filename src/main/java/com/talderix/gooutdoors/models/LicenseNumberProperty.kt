/*
 * A singleton property reference whose accessors cast the receiver to License, so any other
 * receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [License.licenseNumber]. */
object LicenseNumberProperty : MutablePropertyReference1Impl(License::class.java, "licenseNumber",
    "getLicenseNumber()Ljava/lang/String;", 0) 
{
  /**
   * Only a non-null String passes the cast; null fails rather than being stored.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as License).licenseNumber = value as String
  }

  override fun get(receiver: Any?): Any? = (receiver as License).licenseNumber
}
