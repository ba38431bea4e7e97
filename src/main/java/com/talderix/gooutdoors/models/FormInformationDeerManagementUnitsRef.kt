/*
 * Reads and writes the deerManagementUnits list of a FormInformation for code that holds only a
 * generic property reference and untyped values.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormInformationDeerManagementUnitsRef: MutablePropertyReference1Impl(FormInformation::class, "deerManagementUnits", "getDeerManagementUnits()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).deerManagementUnits
    }

    /**
     * Only the RealmList type is checked here, not the element type, and a null value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).deerManagementUnits = (value as RealmList<DeerManagementUnitInfo>)
    }
}
