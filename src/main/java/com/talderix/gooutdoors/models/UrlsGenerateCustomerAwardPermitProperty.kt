/*
 * Exposes Urls.generateCustomerAwardPermit as a mutable property reference; get reads the field
 * from a Urls receiver and set requires a non-null String.
 */
package com.talderix.gooutdoors.models

object UrlsGenerateCustomerAwardPermitProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(Urls::class.java, "generateCustomerAwardPermit", "getGenerateCustomerAwardPermit()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Urls).generateCustomerAwardPermit
  override fun set(receiver: Any?, value: Any?) {
    (receiver as Urls).generateCustomerAwardPermit = value as String
  }
}
