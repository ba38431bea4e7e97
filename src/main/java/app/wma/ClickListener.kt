/*
 * Handles the submit and cancel buttons of WmaListFragment, with type choosing the action. Type 0
 * hides the keyboard, requests a refresh and dismisses the sheet. Any other type clears the search
 * text and resets the date range, and the sheet stays open.
 */
package app.wma

import android.view.View
import com.talderix.gooutdoors.MainActivity

class ClickListener(
    private val fragment: WmaListFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.appUtilities.hideKeyboardInActivity(fragment.activity as MainActivity)
                fragment.binding.searchInput.clearFocus()
                fragment.viewModel.isRefreshing.value = true
                fragment.dismiss()
            }
            else -> {
                val searchInput = fragment.binding.searchInput
                searchInput.text.clear()
                searchInput.clearFocus()
                fragment.viewModel.resetDateRange()
            }
        }
    }
}
