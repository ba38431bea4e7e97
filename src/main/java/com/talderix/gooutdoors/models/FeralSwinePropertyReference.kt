/*
 * Binds SaveHarvestRecordRequest.isFeralSwine for generic get and set; the signature names the
 * is-prefixed getter Kotlin generates for this Boolean property.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FeralSwinePropertyReference : MutablePropertyReference1Impl(
  SaveHarvestRecordRequest::class,
  "isFeralSwine",
  "isFeralSwine()Z"
) {
  override operator fun get(receiver: Any?): Any? = (receiver as SaveHarvestRecordRequest).isFeralSwine

  override operator fun set(receiver: Any?, value: Any?) {
    (receiver as SaveHarvestRecordRequest).isFeralSwine = value as Boolean
  }
}
