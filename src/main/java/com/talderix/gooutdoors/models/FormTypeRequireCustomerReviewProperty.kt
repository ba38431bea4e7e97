/*
 * Lets code typed against property references get and set FormType's requireCustomerReview flag,
 * boxed as Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormType.requireCustomerReview
object FormTypeRequireCustomerReviewProperty :
    MutablePropertyReference1Impl(FormType::class.java, "requireCustomerReview", "getRequireCustomerReview()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormType).requireCustomerReview
    }

    /**
     * A receiver that is not a FormType throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).requireCustomerReview = value as Boolean
    }
}
