/*
 * Embedded Realm display settings for season harvest limits: labels for the reached and
 * out-of-season states, and flags that choose which counts to show. seasonNumbersLabelFormatted
 * builds the counts line from those flags.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class HarvestLimits : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var seasonReachedLabel: String? = null
    var showSeasonNotchedNumber: Boolean = false
    var seasonNumbersLabel: String? = null
    var seasonReachedNotice: String? = null
    var enabled: Boolean = false

    /**
     * A read-only alias of enabled.
     */
    val isEnabled: Boolean
        get() = enabled
    var outOfSeasonLabel: String? = null
    var showSeasonTotalNumber: Boolean = false
    var enlargeViewDisplay: Boolean = false
    var showSeasonAvailableNumber: Boolean = false
    var seasonEnabled: Boolean = false

    /**
     * seasonNumbersLabel followed by the counts that the show flags switch on: [notched], the
     * season [limit] and the number still available, joined by " / ". Null without a label.
     */
    fun seasonNumbersLabelFormatted(notched: Int, limit: Int): String? {
        val label = seasonNumbersLabel ?: return null
        // With notched 2, limit 5 and all three flags on, this gives [2, 5, 3], and the result is
        // the label followed by "2 / 5 / 3". When notched exceeds limit, the available count is
        // negative.
        val numbers = listOfNotNull(
            if (showSeasonNotchedNumber) notched else null,
            if (showSeasonTotalNumber) limit else null,
            if (showSeasonAvailableNumber) limit - notched else null)
        // With every flag off, the label comes back alone with no trailing space.
        return if (numbers.isEmpty()) label else "$label ${numbers.joinToString(" / ")}"
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestLimits::class)
}
