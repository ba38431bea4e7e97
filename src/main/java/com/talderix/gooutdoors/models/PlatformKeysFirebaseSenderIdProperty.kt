/*
 * Exposes PlatformKeys.firebaseCloudMessagingSenderId as a mutable property reference; get and set
 * cast the receiver to PlatformKeys.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object PlatformKeysFirebaseSenderIdProperty : MutablePropertyReference1Impl(
  PlatformKeys::class.java, "firebaseCloudMessagingSenderId",
  "getFirebaseCloudMessagingSenderId()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as PlatformKeys).firebaseCloudMessagingSenderId

  /**
   * Null passes the nullable String cast and is stored.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as PlatformKeys).firebaseCloudMessagingSenderId = value as String?
  }
}
