/*
 * Handles a tap on a single-select dropdown row: it clears every item, selects the tapped one,
 * reports the list through onSelectionChanged and refreshes the rows, then sends a back key press
 * (down then up) to the root of the list's view tree.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.talderix.gooutdoors.views.MultiSelectSpinner

class MultiSelectItemClickListener(
    private val adapter: MultiSelectAdapter,
    private val position: Int,
    private val spinner: MultiSelectSpinner,
    private val holder: DropDownViewHolder,
    private val parent: ViewGroup
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val list = adapter.items
        list.forEach { it.isSelected = false }

        // With visibleSelection on, tapping the row that is already checked leaves all items
        // cleared, so no back press is sent below and the list stays open.
        list[position].isSelected = !(spinner.visibleSelection && holder.checkedText.isChecked)

        adapter.onSelectionChanged(list)
        adapter.notifyDataSetChanged()

        val rootView: View = parent.rootView
        if (list.any { it.isSelected }) {
            rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
    }
}
