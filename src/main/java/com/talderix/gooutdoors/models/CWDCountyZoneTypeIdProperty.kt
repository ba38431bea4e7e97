/*
 * Gives reflective get and set access to CWDCounty's nullable cwdZoneTypeId, casting the untyped
 * receiver and value.
 */
package com.talderix.gooutdoors.models

internal object CWDCountyZoneTypeIdProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(CWDCounty::class, "cwdZoneTypeId", "getCwdZoneTypeId()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CWDCounty).cwdZoneTypeId
    }

    /**
     * Null is stored as given; a non-Int value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CWDCounty).cwdZoneTypeId = value as kotlin.Int?
    }
}
