/*
 * Exposes FormCodeTableChild's nullable id as a mutable property reference for untyped get and set
 * calls.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for FormCodeTableChild
//

//
// Property 'id'
//
public object FormCodeTableChildIdProperty : MutablePropertyReference1Impl(
    FormCodeTableChild::class.java, "id", "getId()Ljava/lang/Long;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as FormCodeTableChild).id

    /**
     * Null is stored as is, but a boxed Int fails the cast because only a Long matches.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as FormCodeTableChild).id = value as Long?
    }
}
