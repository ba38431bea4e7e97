/*
 * Adapts a list of MultipleSelectSpinnerPojo items to a MultiSelectSpinner. The closed spinner
 * shows one summary row from getView. getDropDownView binds each open-list row's text and checked
 * state from the shared items list and attaches a click handler. Those handlers change isSelected
 * on that same list and pass it to onSelectionChanged, so the list is the state that the adapter,
 * the listeners and the caller share.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import app.pages.ListItemClickListener
import com.talderix.gooutdoors.views.MultiSelectSpinner

class MultiSelectAdapter(
    val spinner: MultiSelectSpinner,
    context: Context,
    val items: ArrayList<MultipleSelectSpinnerPojo>,
    val placeholderText: String,
    val onSelectionChanged: (ArrayList<MultipleSelectSpinnerPojo>) -> Unit,
) : ArrayAdapter<MultipleSelectSpinnerPojo>(context, 0, items) {

    // Copy of the items as passed in
    private val itemsList: ArrayList<MultipleSelectSpinnerPojo> = items.mapTo(ArrayList()) { it.copy() }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: DropDownViewHolder?

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(app.R.layout.customer_search_item, parent, false)
            holder = DropDownViewHolder(view)
            // The holder is kept on the view's tag, so a recycled convertView gives back the same
            // holder.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as DropDownViewHolder?
        }

        holder?.checkedText?.let {
            it.text = items[position].text
            it.isChecked = items[position].isSelected

            // The icon is hidden for the placeholder row, and left untouched when selection is neither
            // visible nor multi. A recycled view then keeps its earlier icon state.
            if (!spinner.visibleSelection && !spinner.multiSelect || it.text == placeholderText) {
                if (it.text == placeholderText) holder.checkIcon.visibility = View.INVISIBLE
            } else if (it.isChecked) {
                holder.checkIcon.visibility = View.VISIBLE
            } else {
                holder.checkIcon.visibility = View.INVISIBLE
            }
        }

        // The click handler is set on every bind, because a recycled row may now stand for a
        // different position; multi-select rows get ListItemClickListener, and single-select rows
        // get MultiSelectItemClickListener.
        if (spinner.multiSelect) {
            holder?.itemView?.setOnClickListener(
                ListItemClickListener(holder, adapter = this, position, 4)
            )
        } else {
            holder?.itemView?.setOnClickListener(
                MultiSelectItemClickListener(
                    adapter = this,
                    position,
                    spinner,
                    holder,
                    parent
                )
            )
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView

        if (view == null) {
            view = LayoutInflater.from(context).inflate(app.R.layout.customer_search_item, parent, false)
            val label = view.findViewById<CheckedTextView>(app.R.id.customer_search_item_tv_title)!!
            val text = spinner.displayText
            // When there is no selection text, the summary row falls back to the placeholder.
            label.text = if (text.isEmpty()) placeholderText else text
            view.findViewById<ImageView>(app.R.id.customer_search_item_iv_checked)!!.visibility = View.GONE
        }
        return view!!
    }
}
