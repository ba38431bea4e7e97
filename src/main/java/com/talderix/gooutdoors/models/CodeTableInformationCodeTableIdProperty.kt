/*
 * Lets generic property-reference code read and write a CodeTableInformation's nullable Long
 * codeTableID, casting the untyped receiver and value on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to CodeTableInformation.codeTableID
object CodeTableInformationCodeTableIdProperty :
    MutablePropertyReference1Impl(CodeTableInformation::class.java, "codeTableID", "getCodeTableID()Ljava/lang/Long;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CodeTableInformation).codeTableID
    }

    /**
     * Null clears the field, and a value that is not a Long throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableInformation).codeTableID = value as Long?
    }
}
