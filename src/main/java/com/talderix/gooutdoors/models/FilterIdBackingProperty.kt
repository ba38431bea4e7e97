/*
 * Exposes Filter.idBacking as a mutable property reference: get and set cast the untyped receiver,
 * and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object FilterIdBackingProperty : MutablePropertyReference1Impl(
    Filter::class.java, "idBacking", "getIdBacking()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Filter).idBacking
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Filter).idBacking = value as String?
    }
}
