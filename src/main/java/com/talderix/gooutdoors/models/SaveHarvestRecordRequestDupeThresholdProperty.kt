/*
 * Exposes SaveHarvestRecordRequest.dupeThreshold as a mutable property reference; set casts to
 * Int?, so null is stored as given and non-integers throw ClassCastException.
 */
package com.talderix.gooutdoors.models

object SaveHarvestRecordRequestDupeThresholdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(SaveHarvestRecordRequest::class.java, "dupeThreshold", "getDupeThreshold()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordRequest).dupeThreshold
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SaveHarvestRecordRequest).dupeThreshold = value as Int?
  }
}
