/*
 * Reacts to the action key on an autocomplete search field. Type 0 casts the owner to
 * WmaListFragment, requests a list refresh, hides the keyboard and closes the dropdown. Any other
 * type casts the owner to WmaParentFilterDialogFragment and only hides the keyboard and closes the
 * dropdown.
 */
package app.wma

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class EditorActionListener(
    private val fragment: DialogFragment,
    val view: AutoCompleteTextView,
    val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val fragment = fragment as WmaListFragment
                val autoCompleteTextView = view
                // Only the search action does anything, yet true is returned for every action, so
                // no action key gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.viewModel.isRefreshing.value = true
                    fragment.appUtilities.hideKeyboardInView(v!!)
                    autoCompleteTextView.dismissDropDown()
                }
                return true
            }
            else -> {
                val fragment = fragment as WmaParentFilterDialogFragment
                val autoCompleteTextView = view
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.utilities.hideKeyboardInView(v!!)
                    autoCompleteTextView.dismissDropDown()
                }
                return true
            }
        }
    }
}
