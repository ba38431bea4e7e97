/*
 * Gives HarvestLimitRules.locationIDs as a mutable property reference that reads and writes the
 * list through direct casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitRulesLocationIDsProperty : MutablePropertyReference1Impl(HarvestLimitRules::class, "locationIDs", "getLocationIDs()Lio/realm/kotlin/types/RealmList;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): RealmList<Int> {
        return (receiver as HarvestLimitRules).locationIDs
    }

    /**
     * Only RealmList is checked at runtime. The Int element type is erased, hence the
     * unchecked-cast suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimitRules).locationIDs = value as RealmList<Int>
    }
}
