/*
 * Exposes GeneralSetting.forceEmailSignIn as a mutable property reference; get returns the flag
 * boxed as Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GeneralSettingForceEmailSignInProperty : MutablePropertyReference1Impl(
  GeneralSetting::class.java, "forceEmailSignIn", "getForceEmailSignIn()Z", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as GeneralSetting).forceEmailSignIn

  /**
   * The value must be a Boolean; null or another type throws on the cast.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as GeneralSetting).forceEmailSignIn = value as Boolean
  }
}
