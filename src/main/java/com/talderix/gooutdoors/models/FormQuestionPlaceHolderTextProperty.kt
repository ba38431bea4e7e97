/*
 * Exposes FormQuestion.placeHolderText as a mutable property reference whose get and set cast the
 * receiver to FormQuestion.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionPlaceHolderTextProperty : MutablePropertyReference1Impl(
  FormQuestion::class.java, "placeHolderText", "getPlaceHolderText()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as FormQuestion).placeHolderText

  /**
   * A null value fails the non-null String cast and throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as FormQuestion).placeHolderText = value as String
  }
}
