package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Reference to jalroRenDepthInDays; null is stored as is, with no default day count
 * substituted.
 */
internal object JalroRenDepthInDaysReference :
    KMutableProperty1<GoOutdoorsGameCheckSettings, Int?> by GoOutdoorsGameCheckSettings::jalroRenDepthInDays {
    override val name: String
        get() = "jalroRenDepthInDays"

    override fun get(receiver: GoOutdoorsGameCheckSettings): Int? = receiver.jalroRenDepthInDays

    override fun set(receiver: GoOutdoorsGameCheckSettings, value: Int?) {
        receiver.jalroRenDepthInDays = value
    }
}
