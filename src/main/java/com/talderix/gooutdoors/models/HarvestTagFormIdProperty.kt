/*
 * Exposes HarvestTag.formId as a mutable property reference; set accepts null because the value is
 * cast to Int?.
 */
package com.talderix.gooutdoors.models

object HarvestTagFormIdProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(HarvestTag::class.java, "formId", "getFormId()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as HarvestTag).formId
  override fun set(receiver: Any?, value: Any?) {
    (receiver as HarvestTag).formId = value as Int?
  }
}
