/*
 * Mutable property reference for HarvestRecord.speciesID. set narrows any Number through toInt, so
 * 12L becomes 12, while a null value fails the cast to Number.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestRecordSpeciesIdProperty : MutablePropertyReference1Impl(
    HarvestRecord::class,
    "speciesID",
    "getSpeciesID()I"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestRecord).speciesID
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecord).speciesID = (value as Number).toInt()
    }
}
