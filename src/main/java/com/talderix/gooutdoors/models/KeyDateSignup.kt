/*
 * Holds one Boolean per key-date signup option, each defaulting to false and read or written by
 * Gson under its own field name. categories maps the chosen options to numeric ids, and
 * isInitialized reports whether anything, residency included, was chosen.
 */
package com.talderix.gooutdoors.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyDateSignup(
    @field:SerializedName("isResident")
    var isResident: Boolean = false,

    @field:SerializedName("isBigGame")
    var isBigGame: Boolean = false,

    @field:SerializedName("isSmallGame")
    var isSmallGame: Boolean = false,

    @field:SerializedName("isPaddlefish")
    var isPaddlefish: Boolean = false,

    @field:SerializedName("isParkReservationOpenings")
    var isParkReservationOpenings: Boolean = false,

    @field:SerializedName("isWaterfowl")
    var isWaterfowl: Boolean = false,

    @field:SerializedName("isFurbearer")
    var isFurbearer: Boolean = false
) : Serializable {

    // Numeric category ids of the selected flags; residency has no category id.
    val categories: List<Int>
        get() {
            // Ids are added in a fixed order from 1 to 6, so with isSmallGame and isWaterfowl set
            // the list is [2, 5], and with no flags set it is empty.
            val categories = mutableListOf<Int>()
            if (isBigGame)
                categories.add(1)
            if (isSmallGame)
                categories.add(2)
            if (isPaddlefish)
                categories.add(3)
            if (isParkReservationOpenings)
                categories.add(4)
            if (isWaterfowl)
                categories.add(5)
            if (isFurbearer)
                categories.add(6)
            return categories
        }

    /**
     * Unlike categories, this counts isResident, so a resident-only signup is initialized yet has
     * no category ids.
     */
    fun isInitialized(): Boolean {
        return isResident
                || isBigGame
                || isSmallGame
                || isPaddlefish
                || isParkReservationOpenings
                || isWaterfowl
                || isFurbearer
    }
}
