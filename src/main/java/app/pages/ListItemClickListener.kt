package app.pages

import android.view.View
import app.listeners.DropDownViewHolder
import app.listeners.MultiSelectAdapter

/**
 * Row click of a list; kind picks the action. 4: a multi-select drop-down row, whose item is
 * toggled while the drop-down stays open.
 */
class ListItemClickListener(
    private val holder: DropDownViewHolder?,
    private val adapter: MultiSelectAdapter,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val list = adapter.items
                list[position].isSelected = !list[position].isSelected
                adapter.onSelectionChanged(list)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
