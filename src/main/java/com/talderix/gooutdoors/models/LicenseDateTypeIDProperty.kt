package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The descriptor uses java/lang/Integer because Int? is boxed. A non-null Int would be I.
 */
object LicenseDateTypeIDProperty : q_2(License::class.java, "licenseDateTypeID", "getLicenseDateTypeID()Ljava/lang/Integer;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any): Int? {
        return (receiver as License).licenseDateTypeID
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        (receiver as License).licenseDateTypeID = value as kotlin.Int?
    }
}
