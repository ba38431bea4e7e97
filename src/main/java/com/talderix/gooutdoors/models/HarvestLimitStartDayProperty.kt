/*
 * Exposes HarvestLimit.startDay as a singleton KMutableProperty1 delegating to the property
 * reference.
 */
package com.talderix.gooutdoors.models

object HarvestLimitStartDayProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.HarvestLimit, kotlin.Int> by com.talderix.gooutdoors.models.HarvestLimit::startDay {

    override fun get(receiver: com.talderix.gooutdoors.models.HarvestLimit): kotlin.Int = receiver.startDay

    /**
     * The field is a non-null Int, so set takes a plain Int.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.HarvestLimit, value: kotlin.Int) {
        receiver.startDay = value
    }
}
