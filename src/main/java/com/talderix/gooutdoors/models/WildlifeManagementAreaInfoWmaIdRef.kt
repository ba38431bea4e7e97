/*
 * Mutable property reference for WildlifeManagementAreaInfo.wmaId; set takes an Int or null, and a
 * Long such as 5L throws ClassCastException instead of converting.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object WildlifeManagementAreaInfoWmaIdRef : MutablePropertyReference1Impl(
    WildlifeManagementAreaInfo::class.java, "wmaId", "getWmaId()Ljava/lang/Integer;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WildlifeManagementAreaInfo).wmaId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as WildlifeManagementAreaInfo).wmaId = value as Int?
    }
}
