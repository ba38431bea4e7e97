/*
 * Property reference for HarvestLimitRules.speciesIDs, a Realm list of Int ids that is read and
 * replaced as a whole.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestLimitSpeciesIdsProperty : MutablePropertyReference1Impl(
    HarvestLimitRules::class,
    "speciesIDs",
    "getSpeciesIDs()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestLimitRules).speciesIDs
    }

    /**
     * Generic element types are erased, so only the RealmList type is checked here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestLimitRules).speciesIDs = value as RealmList<Int>
    }
}
