/*
 * Exposes HarvestRecord.id as a mutable property reference whose get and set cast the receiver to
 * HarvestRecord.
 */
package com.talderix.gooutdoors.models

object HarvestRecordIdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestRecord::class.java, "id", "getId()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as HarvestRecord).id
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HarvestRecord).id = value as Int
  }
}
