/*
 * Provides untyped get and set access to the allowMultipleVehicles flag of a FormQuestion, casting
 * the receiver on every call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormQuestionAllowMultipleVehiclesRef: MutablePropertyReference1Impl(FormQuestion::class, "allowMultipleVehicles", "getAllowMultipleVehicles()Z") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormQuestion).allowMultipleVehicles
    }

    /**
     * The setter requires a non-null Boolean; any other value throws a cast exception.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormQuestion).allowMultipleVehicles = (value as Boolean)
    }
}
