/*
 * A mutable property reference for Customer.isIndividual, whose JVM getter keeps the "is" name, as
 * the signature string shows.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomerIndividualAccessor : MutablePropertyReference1Impl(
    Customer::class.java,
    "isIndividual",
    "isIndividual()Z",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as Customer).isIndividual
    }


    /**
     * A null value fails the !! check, and get returns the boxed Boolean.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).isIndividual = (value as Boolean?)!!
    }
}
