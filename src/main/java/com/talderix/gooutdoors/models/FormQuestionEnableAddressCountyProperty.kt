/*
 * Gives read and write access to FormQuestion.enableAddressCounty through a property-reference
 * object, and the getter returns the Boolean boxed.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormQuestion.enableAddressCounty.
object FormQuestionEnableAddressCountyProperty :
    MutablePropertyReference1Impl(FormQuestion::class.java, "enableAddressCounty", "getEnableAddressCounty()Z", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).enableAddressCounty
    }

    /**
     * The cast is to a non-null Boolean, so null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).enableAddressCounty = value as Boolean
    }
}
