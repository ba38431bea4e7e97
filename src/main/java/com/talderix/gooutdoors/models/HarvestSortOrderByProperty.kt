/*
 * Exposes HarvestSort.orderByInternal as a singleton KMutableProperty1 delegating to the property
 * reference.
 */
package com.talderix.gooutdoors.models

object HarvestSortOrderByProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.HarvestSort, kotlin.String> by com.talderix.gooutdoors.models.HarvestSort::orderByInternal {

    override fun get(receiver: com.talderix.gooutdoors.models.HarvestSort): kotlin.String = receiver.orderByInternal

    /**
     * orderByInternal is a non-null String, so set never stores null.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.HarvestSort, value: kotlin.String) {
        receiver.orderByInternal = value
    }
}
