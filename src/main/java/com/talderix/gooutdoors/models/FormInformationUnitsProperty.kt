/*
 * Property reference for FormInformation.wildlifeManagementAreaUnits, a Realm list of
 * WildlifeManagementAreaInfo; set swaps in a whole new list.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FormInformationUnitsProperty : MutablePropertyReference1Impl(
    FormInformation::class,
    "wildlifeManagementAreaUnits",
    "getWildlifeManagementAreaUnits()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FormInformation).wildlifeManagementAreaUnits
    }

    /**
     * Element types are erased at runtime, so the cast checks only that the value is a RealmList.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FormInformation).wildlifeManagementAreaUnits = value as RealmList<WildlifeManagementAreaInfo>
    }
}
