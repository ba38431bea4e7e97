/*
 * Mutable property reference to CWDCounty.countyCode; get and set cast the untyped receiver to
 * CWDCounty, so any other receiver throws.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CountyCodeAccessor: MutablePropertyReference1Impl(CWDCounty::class, "countyCode", "getCountyCode()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as CWDCounty).countyCode

    /**
     * A null or non-String value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CWDCounty).countyCode = value as String
    }
}
