/*
 * Routes the filter dialog's taps by mode: 0 closes the dialog, 1 copies the selected event's
 * location name into the view model's sort order, requests a refresh and closes, and any other
 * mode clears the search text.
 */
package app.wma

import android.view.View

class CheckInClickListener(
    val owner: WmaParentFilterDialogFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val c = owner
        when (mode) {
            0 -> {
                c.dismiss()
            }

            1 -> {
                c.viewModel.sortOrder.value = c.selectedEvent.value?.locationName
                c.viewModel.isRefreshing.value = true
                c.dismiss()
            }

            else -> {
                c.binding?.searchInput?.text?.clear()
            }
        }
    }
}
