/*
 * Property reference over GalteZo.enableDataList; the getter signature string tells the base class
 * that the property is a boolean read by getEnableDataList.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes GalteZo.enableDataList directly
class `GalteZoEnableDataListAccessor` constructor(): MutablePropertyReference1Impl(GalteZo::class, "enableDataList", "getEnableDataList()Z") {
    override fun get(receiver: Any?): Any? = (receiver as GalteZo).enableDataList

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GalteZo).enableDataList = value as Boolean
    }

    companion object { @JvmField val INSTANCE = `GalteZoEnableDataListAccessor`() }
}
