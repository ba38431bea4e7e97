/*
 * Predicate that accepts a tag state when its tagId is among the given tag's stacked ids.
 */
package app.harvest

import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HarvestTagState

import kotlin.jvm.functions.Function1

class TagStackFilter(val tag: HarvestTag, val mode: Int) : Function1<HarvestTagState, Boolean> {

    override fun invoke(tagState: HarvestTagState): Boolean {
        // Modes 0 and 1 test the same condition; any other mode also requires isTagLimitReached.
        return when (mode) {
            0 -> tag.getAllStackedTagIds().contains(tagState.tagId)
            1 -> tag.getAllStackedTagIds().contains(tagState.tagId)
            else -> tag.getAllStackedTagIds().contains(tagState.tagId) && tagState.isTagLimitReached
        }
    }
}
