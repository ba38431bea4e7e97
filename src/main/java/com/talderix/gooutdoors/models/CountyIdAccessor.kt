/*
 * Mutable property reference to WildlifeManagementAreaInfo.countyId, named with its JVM getter
 * signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CountyIdAccessor: MutablePropertyReference1Impl(WildlifeManagementAreaInfo::class, "countyId", "getCountyId()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? = (receiver as WildlifeManagementAreaInfo).countyId

    /**
     * Casting to Int? lets null through, so the field can be cleared; other types throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WildlifeManagementAreaInfo).countyId = value as Int?
    }
}
