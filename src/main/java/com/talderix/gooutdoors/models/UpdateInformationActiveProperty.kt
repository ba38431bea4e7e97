/*
 * Exposes UpdateInformation.isActive as a mutable property reference whose getter signature is
 * isActive()Z; set requires a non-null Boolean.
 */
package com.talderix.gooutdoors.models

object UpdateInformationActiveProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(UpdateInformation::class.java, "isActive", "isActive()Z", 0) {
  override fun get(receiver: Any?): Any? = (receiver as UpdateInformation).isActive
  override fun set(receiver: Any?, value: Any?) {
    (receiver as UpdateInformation).isActive = value as Boolean
  }
}
