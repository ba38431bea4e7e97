/*
 * Property reference for CodeTableValues.valueId, giving get and set over an untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CodeTableValueIdProperty : MutablePropertyReference1Impl(
    CodeTableValues::class,
    "valueId",
    "getValueId()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CodeTableValues).valueId
    }

    /**
     * The cast is to String?, so null is accepted and stored as is; a non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableValues).valueId = value as String?
    }
}
