/*
 * Exposes Customer's nullable middleName as a mutable property reference for untyped reads and
 * writes.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for Customer
//

//
// Property 'middleName'
//
public object MiddleNameProperty : MutablePropertyReference1Impl(
    Customer::class.java, "middleName", "getMiddleName()Ljava/lang/String;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as Customer).middleName

    /**
     * Null clears the middle name; any value that is not a String throws ClassCastException.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).middleName = value as String?
    }
}
