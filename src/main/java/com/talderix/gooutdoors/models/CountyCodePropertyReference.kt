/*
 * Gives reflective read and write access to a HuntAreaInfo's countyCode, with unchecked casts
 * doing all the typing.
 */
package com.talderix.gooutdoors.models

// Mutable property reference to HuntAreaInfo.countyCode.
object CountyCodePropertyReference :
    kotlin.jvm.internal.MutablePropertyReference1Impl(HuntAreaInfo::class, "countyCode", "getCountyCode()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return (receiver as HuntAreaInfo).countyCode
    }

    /**
     * A receiver that is not a HuntAreaInfo, or a null or non-String value, makes a cast throw
     * before anything is assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HuntAreaInfo).countyCode = value as String
    }
}
