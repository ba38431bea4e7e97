/*
 * Exposes OnboardingRecord.onboardSequenceId as a mutable property reference; get and set cast the
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

object OnboardingRecordSequenceIdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(OnboardingRecord::class.java, "onboardSequenceId", "getOnboardSequenceId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as OnboardingRecord).onboardSequenceId
  override fun set(receiver: Any?, value: Any?) {
    (receiver as OnboardingRecord).onboardSequenceId = value as String
  }
}
