/*
 * A singleton property reference whose accessors cast the receiver to OnboardingRecord and read or
 * write its Int counter.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [OnboardingRecord.repeatsLeft]. */
object RepeatsLeftProperty : MutablePropertyReference1Impl(OnboardingRecord::class.java, "repeatsLeft",
    "getRepeatsLeft()I", 0) 
{
  /**
   * Any Number is narrowed with toInt, so 3.7 stores 3 and a Long beyond Int range wraps; null
   * fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as OnboardingRecord).repeatsLeft = (value as Number).toInt()
  }

  override fun get(receiver: Any?): Any? = (receiver as OnboardingRecord).repeatsLeft
}
