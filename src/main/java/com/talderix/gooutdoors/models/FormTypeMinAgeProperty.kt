/*
 * Exposes FormType's nullable minAge as a mutable property reference for untyped reads and writes.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for FormType
//

//
// Property 'minAge'
//
public object FormTypeMinAgeProperty : MutablePropertyReference1Impl(
    FormType::class.java, "minAge", "getMinAge()Ljava/lang/Long;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as FormType).minAge

    /**
     * Null is allowed, but a boxed Int such as 18 throws, since the cast requires a Long.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as FormType).minAge = value as Long?
    }
}
