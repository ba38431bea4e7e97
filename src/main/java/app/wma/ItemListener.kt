/*
 * Listens for picks in an autocomplete dropdown. Type 0 serves WmaListFragment and any other type
 * serves WmaParentFilterDialogFragment; the owner is cast to one of these on each click.
 */
package app.wma

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment

class ItemListener(
    private val fragment: DialogFragment,
    val view: AutoCompleteTextView,
    val type: Int
) : AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val fragment = fragment as WmaListFragment
                // The refresh is requested even when the clicked row view is null; only hiding the
                // keyboard waits for a non-null view.
                fragment.viewModel.isRefreshing.value = true
                if (view != null) {
                    val autoCompleteTextView = this.view
                    fragment.appUtilities.hideKeyboardInView(autoCompleteTextView)
                }
                return
            }
            else -> {
                // In this branch a click only hides the keyboard, and the cast happens only when
                // the row view is non-null.
                if (view != null) {
                    val autoCompleteTextView = this.view
                    (fragment as WmaParentFilterDialogFragment).utilities.hideKeyboardInView(autoCompleteTextView)
                }
                return
            }
        }
    }

    /**
     * Selection events do nothing for either type, so only clicks have an effect.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (type) {
            0 -> {

            }
            else -> {

            }
        }
    }
}
