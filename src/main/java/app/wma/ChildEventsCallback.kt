/*
 * Reacts to LiveData changes in the filter dialog, with the mode choosing the handler. Mode 0
 * receives the selected parent event. If that event has child events, they are shown in the list,
 * their location names become autocomplete suggestions and the confirm button is revealed. Mode 1
 * receives a whole event list and submits it to the list adapter.
 */
package app.wma

import android.view.View
import android.widget.ArrayAdapter
import app.adapters.WmaListAdapter
import com.talderix.gooutdoors.models.WMAParentEvent

class ChildEventsCallback(
    val owner: WmaParentFilterDialogFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val c = owner
        when (mode) {
            0 -> {
                (it as WMAParentEvent?)?.childEvents?.let {
                    // A null event or null child list skips this block entirely, so the dialog
                    // stays as it was.
                    if (it.isNotEmpty()) {
                        (c.binding?.recyclerList?.adapter as? WmaListAdapter)
                            ?.submitList(
                                it
                            )
                        c.binding?.searchInput?.setAdapter(
                            ArrayAdapter(
                                c.requireContext(),
                                android.R.layout.simple_dropdown_item_1line,
                                it.map { it.locationName }
                            )
                        )
                        c.binding?.confirmButton?.visibility = View.VISIBLE
                    } else {
                        // An event without children has nothing to drill into, so the confirm tap
                        // is triggered at once, which applies the choice and closes the dialog.
                        c.binding?.confirmButton?.callOnClick()
                    }
                }
            }

            else -> {
                (it as List<WMAParentEvent>?)?.let {
                    (c.binding?.recyclerList?.adapter as? WmaListAdapter)
                        ?.submitList(
                            it
                        )
                }
            }
        }

    }
}
