package app.sorting

import app.draronex.HardCardPageFragment
import com.talderix.gooutdoors.models.CodeTableValue

/**
 * Orders the customer entries of the hard card page: the primary user first, the others in the
 * order given. kind is the caller's slot.
 */
class CodeTableComparator(val kind: Int, val fragment: HardCardPageFragment) : Comparator<CodeTableValue> {
    override fun compare(lhs: CodeTableValue, rhs: CodeTableValue): Int {
        val primaryId = fragment.dataManager.getPrimaryUser()?.id?.toString()
        return compareValues(rhs.valueId == primaryId, lhs.valueId == primaryId)
    }
}
