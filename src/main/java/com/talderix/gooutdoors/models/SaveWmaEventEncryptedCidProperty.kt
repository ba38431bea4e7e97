/*
 * Property reference for SaveWMAEventRequest.encryptedCid, a string read and written through
 * untyped get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object SaveWmaEventEncryptedCidProperty : MutablePropertyReference1Impl(
    SaveWMAEventRequest::class,
    "encryptedCid",
    "getEncryptedCid()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SaveWMAEventRequest).encryptedCid
    }

    /**
     * Only a non-null String passes the cast; anything else throws before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SaveWMAEventRequest).encryptedCid = value as String
    }
}
