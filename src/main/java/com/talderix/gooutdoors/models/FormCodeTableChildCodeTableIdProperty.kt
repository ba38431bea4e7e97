/*
 * Provides get and set of a FormCodeTableChild's nullable Long codeTableID for callers that hold
 * only Any receivers.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to FormCodeTableChild.codeTableID
object FormCodeTableChildCodeTableIdProperty :
    MutablePropertyReference1Impl(FormCodeTableChild::class.java, "codeTableID", "getCodeTableID()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormCodeTableChild).codeTableID
    }

    /**
     * A boxed Integer is rejected here; only a Long or null passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormCodeTableChild).codeTableID = value as Long?
    }
}
