package app.pages

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of LayoutItemAdapter; keeps the row's binding, whose root is the item view.
 */
class LayoutItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
