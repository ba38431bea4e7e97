package app.harvest.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of selectable options in the harvest filter sheet. Tapping a row selects or clears it;
 * with [maxSelectionCount] 1 a tap replaces the selection, and with a larger count further taps
 * are ignored once it is reached. Each change is passed to [onSelectionChanged].
 */
class FilterOptionAdapter<T>(
    val options: List<T>,
    selectedSort: T?,
    val maxSelectionCount: Int?,
    val withSortPageTag: Boolean,
    val toFilterString: T.() -> String,
    val isSortOption: T.() -> Boolean,
    val onSelectionChanged: ((List<T>) -> Unit)? = null
) : RecyclerView.Adapter<FilterOptionAdapter.OptionViewHolder>() {

    val selectedOptions: MutableList<T> = listOfNotNull(selectedSort).toMutableList()

    class OptionViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.textView.text = option.toFilterString()
        holder.textView.isChecked = selectedOptions.contains(option)
        holder.textView.setOnClickListener {
            when {
                selectedOptions.contains(option) -> selectedOptions.remove(option)
                maxSelectionCount == 1 -> {
                    selectedOptions.clear()
                    selectedOptions.add(option)
                }
                maxSelectionCount == null || selectedOptions.size < maxSelectionCount -> selectedOptions.add(option)
                else -> return@setOnClickListener
            }
            notifyDataSetChanged()
            onSelectionChanged?.invoke(selectedOptions.toList())
        }
    }
}
