/*
 * Gives License.licenseDateTypeID as a mutable property reference that reads and writes the field
 * through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseDateTypeIDProperty : MutablePropertyReference1Impl(License::class, "licenseDateTypeID", "getLicenseDateTypeID()Ljava/lang/Integer;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Int? {
        return (receiver as License).licenseDateTypeID
    }

    /**
     * Null is accepted, which matches the boxed java/lang/Integer in the getter descriptor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).licenseDateTypeID = value as kotlin.Int?
    }
}
