/*
 * Kind 0 is a customer predicate that keeps everyone unless the fragment's config sets
 * restrictToPrimaryENotch, in which case it keeps only the primary user; other kinds notify the
 * pager's adapter that a list arrived.
 */
package app.draronex

import com.talderix.gooutdoors.models.Customer

class CardFilterAction(val fragment: HardCardPageFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // A null config, null settings or null flag counts as unrestricted.
        0 -> (arg as Customer).let { customer ->
            fragment.config?.let { config ->
                config.goOutdoorsGameCheckSettings?.restrictToPrimaryENotch?.let { restrict ->
                    if (restrict) customer.isPrimaryUser else true
                } ?: true
            } ?: true
        }
        else -> {
            val list = arg as List<*>?
            if (!list.isNullOrEmpty()) {
                val adapter = fragment.pager.adapter
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(0, list.size)
                }
            }
            Unit
        }
    }
}
