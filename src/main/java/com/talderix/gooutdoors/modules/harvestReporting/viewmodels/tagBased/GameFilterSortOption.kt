package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import com.talderix.gooutdoors.models.TagSortOption

/**
 * The sort orders the harvest filter sheet offers.
 */
object GameFilterSortOption {
    fun getFilterSortOptions(): List<TagSortOption> =
        TagSortOption.entries.filter { it != TagSortOption.NotImplemented }
}
