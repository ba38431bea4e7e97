/*
 * Maps an item through the given list according to kind. Kind 1 treats the item as a Customer and
 * returns AppUtils.anyMatch over the list with CustomerMatcher(0, candidate). Every other kind
 * treats it as a valueId string and returns the matching CodeTableValue's desc, or an empty string
 * when none matches.
 */
package app.form

import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.utilities.AppUtils
import app.draronex.CustomerMatcher

class ValueLookup(private val list: List<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> {
                val key = item as String
                val match = list.firstOrNull { (it as CodeTableValue).valueId == key } as? CodeTableValue
                match?.desc ?: ""
            }
            1 -> {
                val candidate = item as Customer
                AppUtils.anyMatch(list, CustomerMatcher(0, candidate))
            }
            else -> {
                val key = item as String
                val match = list.firstOrNull { (it as CodeTableValue).valueId == key } as? CodeTableValue
                match?.desc ?: ""
            }
        }
    }
}
