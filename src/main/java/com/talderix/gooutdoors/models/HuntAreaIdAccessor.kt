/*
 * A singleton mutable property reference that reads and writes the primitive Int
 * HuntAreaInfo.huntAreaId.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HuntAreaIdAccessor : MutablePropertyReference1Impl(
    HuntAreaInfo::class.java, "huntAreaId", "getHuntAreaId()I", 0
) {
    override fun get(`$this`: Any?): Int {
        return (`$this` as HuntAreaInfo).huntAreaId
    }
    /**
     * Accepts any Number and narrows it with toInt, so a Double 3.9 is stored as 3.
     */
    override fun set(`$this`: Any?, huntAreaIdParam: Any?) {
        (`$this` as HuntAreaInfo).huntAreaId = (huntAreaIdParam as Number).toInt()
    }
}
