package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.services.toLocalDate
import java.time.LocalDate

object HarvestFilterUtils {
    /**
     * Keeps the records submitted within the last [days] days; null days keeps them all, and a
     * record with no submission date is dropped.
     */
    fun filterByDays(records: List<HarvestRecord>, days: Int?): List<HarvestRecord> {
        if (days == null) return records
        val dateBack = LocalDate.now().minusDays(days.toLong())
        return records.filter { it.dateSubmitted?.toLocalDate()?.isAfter(dateBack) ?: false }
    }
}
