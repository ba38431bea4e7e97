/*
 * Exposes HarvestLimitRules.licenseTypeIDs as a mutable property reference whose get and set cast
 * the receiver to HarvestLimitRules.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object HarvestLimitRulesLicenseTypeIDsAccessor : MutablePropertyReference1Impl(
    HarvestLimitRules::class.java,
    "licenseTypeIDs",
    "getLicenseTypeIDs()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestLimitRules).`licenseTypeIDs`
    }

    /**
     * The cast checks only for a RealmList; its Int elements are not verified, hence the
     * suppressed unchecked-cast warning.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimitRules).licenseTypeIDs = value as RealmList<Int>
    }
}
