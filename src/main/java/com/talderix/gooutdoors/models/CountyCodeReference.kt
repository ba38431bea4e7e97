package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes DeerManagementUnitInfo.countyCode as a public singleton mutable property reference with
 * name, get and set written directly against the field.
 */
public object CountyCodeReference :
    KMutableProperty1<DeerManagementUnitInfo, String> by DeerManagementUnitInfo::countyCode {
    override val name: String
        get() = "countyCode"

    override fun get(receiver: DeerManagementUnitInfo): String = receiver.countyCode

    override fun set(receiver: DeerManagementUnitInfo, value: String) {
        receiver.countyCode = value
    }
}
