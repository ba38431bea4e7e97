/*
 * Exposes HardCardCustomer's nullable name as a mutable property reference for untyped get and set
 * calls.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for HardCardCustomer
//

//
// Property 'name'
//
public object HardCardCustomerNameProperty : MutablePropertyReference1Impl(
    HardCardCustomer::class.java, "name", "getName()Ljava/lang/String;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as HardCardCustomer).name

    /**
     * Null clears the name; a value that is not a String throws ClassCastException.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardCustomer).name = value as String?
    }
}
