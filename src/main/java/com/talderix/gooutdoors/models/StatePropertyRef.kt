/*
 * Gives reflective get and set access to HardCardCustomer.state, casting the untyped receiver and
 * value; a null value is stored as null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StatePropertyRef : MutablePropertyReference1Impl(HardCardCustomer::class, "state", "getState()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as HardCardCustomer).state

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardCustomer).state = value as String?
    }
}
