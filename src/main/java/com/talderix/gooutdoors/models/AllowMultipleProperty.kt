/*
 * Gives reflective get and set access to FormQuestion.allowMultiple, casting the receiver to
 * FormQuestion on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object AllowMultipleProperty : MutablePropertyReference1Impl(
    FormQuestion::class,
    "allowMultiple",
    "getAllowMultiple()Z"
) {
    override fun get(receiver: Any?): Any? = (receiver as FormQuestion).allowMultiple

    /**
     * Only a Boolean value is accepted, and null fails the cast before the field is touched.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as FormQuestion).allowMultiple = value as Boolean
    }

}
