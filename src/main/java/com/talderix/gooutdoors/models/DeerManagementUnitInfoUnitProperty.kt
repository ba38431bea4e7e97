/*
 * Gives untyped get and set access to DeerManagementUnitInfo.unit through a shared property
 * reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object DeerManagementUnitInfoUnitProperty :
    MutablePropertyReference1Impl(DeerManagementUnitInfo::class.java, "unit", "getUnit()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as DeerManagementUnitInfo).unit

    /**
     * The non-null String cast makes a null value throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DeerManagementUnitInfo).unit = value as String
    }
}
