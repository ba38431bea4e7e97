/*
 * Adapts a list of code table values to a spinner. The collapsed view and the drop-down views
 * share one bind step that shows each value's description, cut with an ellipsis when maxLength is
 * set. The adapter also tracks a selected position whose value id callers read back. Replacing the
 * items resets a selection that falls outside the new list and then refreshes the spinner.
 */
package app.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talderix.gooutdoors.models.CodeTableValue

/**
 * Spinner adapter over code table values. Each row shows the value's description, cut to
 * maxLength characters when maxLength is positive. EmptyValue tells that the caller puts a blank
 * value first, as the unselected entry.
 */
class CodeTableValueAdapter(
    private val maxLength: Int,
    private val context: Context,
    val EmptyValue: Boolean,
) : BaseAdapter() {

    /**
     * A maxLength of 0 means descriptions are never cut.
     */
    constructor(context: Context, EmptyValue: Boolean) : this(0, context, EmptyValue)

    /**
     * Assigning through the property setter also runs the selection check and
     * notifyDataSetChanged.
     */
    constructor(context: Context, items: List<CodeTableValue>) : this(0, context, false) {
        this.items = items
    }

    /**
     * The setter gets another JVM name so it does not clash with the setItems function below.
     */
    @set:JvmName("assignItems")
    var items: List<CodeTableValue> = ArrayList()
        set(value) {
            field = value
            // A selection past the new list falls back to the first entry: position 5 becomes 0
            // when a 3-item list arrives, and an empty list also leaves 0.
            if (selectedPosition >= field.size) selectedPosition = 0
            notifyDataSetChanged()
        }

    var selectedPosition: Int = 0

    fun setItems(list: List<CodeTableValue>) {
        items = list
    }

    /**
     * Gives an empty string when nothing is at the selected position, such as before any items are
     * set.
     */
    fun getSelectedValueId(): String = items.getOrNull(selectedPosition)?.valueId ?: ""

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): CodeTableValue? = items.getOrNull(position)

    /**
     * Ids are positions only.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun bind(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        // Reuses the recycled view. The cast below relies on the layout's root being a TextView,
        // which holds for the two platform spinner layouts.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        val desc = items.getOrNull(position)?.desc ?: ""
        (view as TextView).text =
            if (maxLength > 0 && desc.length > maxLength) desc.take(maxLength) + "…" else desc
        return view
    }
}

/** The same adapter, as the spinner listeners name it. */
typealias CodeTableAdapter = CodeTableValueAdapter

typealias DropdownAdapter = CodeTableValueAdapter
