/*
 * A singleton property reference whose accessors cast the receiver to SaveHarvestRecordRequest, so
 * any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable reference to [SaveHarvestRecordRequest.harvestTagTypeID]. */
object HarvestTagTypeIdProperty : MutablePropertyReference1Impl(SaveHarvestRecordRequest::class.java,
    "harvestTagTypeID", "getHarvestTagTypeID()Ljava/lang/Integer;", 0) 
{
  /**
   * Null is accepted and stored, but a Long or any other non-Int number fails the cast.
   */
  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as SaveHarvestRecordRequest).harvestTagTypeID = value as Int?
  }

  override fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordRequest).harvestTagTypeID
}
