/*
 * A mutable property reference for HardCardBase.licenses, which holds a RealmList of
 * HardCardLicense.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HardCardBaseLicensesAccessor : MutablePropertyReference1Impl(
    HardCardBase::class.java,
    "licenses",
    "getLicenses()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any?  {
        return (receiver as HardCardBase).licenses
    }


    /**
     * Because generics are erased, the cast checks only the RealmList class and not its elements,
     * and null fails !!.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HardCardBase).licenses = (value as RealmList<HardCardLicense>?)!!
    }
}
