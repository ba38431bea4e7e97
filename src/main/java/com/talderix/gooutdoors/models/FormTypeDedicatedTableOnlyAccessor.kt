/*
 * A mutable property reference for FormType.dedicatedTableOnly, which is a primitive boolean
 * according to its "Z" signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FormTypeDedicatedTableOnlyAccessor : MutablePropertyReference1Impl(
    FormType::class.java,
    "dedicatedTableOnly",
    "getDedicatedTableOnly()Z",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as FormType).dedicatedTableOnly
    }


    /**
     * get boxes the Boolean, while set rejects null at the !! check because the primitive cannot
     * hold it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).dedicatedTableOnly = (value as Boolean?)!!
    }
}
