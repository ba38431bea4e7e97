package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FieldRowBinding

/**
 * A popup field row: the field's label and the text box that edits its value.
 */
internal class FieldViewHolder(binding: FieldRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val label = binding.fieldLabel
    val editText = binding.fieldValue
}
