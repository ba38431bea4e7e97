/*
 * Exposes Urls.keyDateUrl as a mutable property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UrlsKeyDateUrlProperty : MutablePropertyReference1Impl(
  Urls::class.java, "keyDateUrl", "getKeyDateUrl()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as Urls).keyDateUrl

  /**
   * Null fails the non-null String cast and throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as Urls).keyDateUrl = value as String
  }
}
