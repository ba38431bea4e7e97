/*
 * Exposes RackspaceApiKeyCredential.apiKey as a mutable property reference; set casts the value to
 * a non-null String, so null or non-string values throw.
 */
package com.talderix.gooutdoors.models

object RackspaceApiKeyCredentialApiKeyProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(RackspaceApiKeyCredential::class.java, "apiKey", "getApiKey()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as RackspaceApiKeyCredential).apiKey
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RackspaceApiKeyCredential).apiKey = value as String
  }
}
