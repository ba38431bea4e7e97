/*
 * Serves as the LiveData callback for WmaListFragment, with type choosing what the value updates:
 * 0 the status text, 1 the check box, 2 the parent path and search, 3 the start date field, any
 * other type the end date field. Values arrive as Any? and are cast to the type each branch
 * expects.
 */
package app.wma

import com.talderix.gooutdoors.modules.wma.adapters.WMAFilterRecyclerViewAdapter

class ObserverCallback(
    val fragment: WmaListFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(command: Any?) {
        when (type) {
            0 -> {
                // Only whether the list is non-null matters; the count text comes from the view
                // model, not from this list's size.
                val communities = command as List<*>?

                if (communities != null) {
                    val text = fragment.viewModel.getResultsCountText()
                    fragment.binding.statusText.text = text
                }

            }
            1 -> {
                val loading = command as Boolean
                fragment.binding.agreeCheckBox.isChecked = loading
            }
            2 -> {
                // Parent filter changed
                val value = command as String?
                if (value != null) {
                    val mapping = fragment.viewModel.eventList.value

                    if (mapping != null) {
                        // A name that matches no parent gives an empty path, which is still set on
                        // the adapter.
                        val path = WmaListFragment.getPathForParentName(value, mapping)
                        val adapter = fragment.binding.itemList.adapter as WMAFilterRecyclerViewAdapter
                        adapter.setPath(path)

                        // An empty name leaves the search text as it is; any other name clears it
                        // before the refresh below is requested.
                        if (value.isNotEmpty()) {
                            fragment.binding.searchInput.text.clear()
                        }

                        fragment.viewModel.isRefreshing.value = true
                    }
                }
            }
            3 -> {
                // Start date text changed
                val value = command as String?

                if (value != null) {
                    fragment.binding.startDate.setText(value)
                }
            }
            else -> {
                // End date text changed
                val value = command as String?

                if (value != null) {
                    fragment.binding.endDate.setText(value)
                }
            }
        }
    }
}
