/*
 * Exposes License.specialInstructionMessage as a mutable property reference, casting the receiver
 * to License in both get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseSpecialInstructionProperty : MutablePropertyReference1Impl(
  License::class.java, "specialInstructionMessage", "getSpecialInstructionMessage()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as License).specialInstructionMessage

  /**
   * Null is accepted by the nullable cast.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as License).specialInstructionMessage = value as String?
  }
}
