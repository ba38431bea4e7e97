package app.reservations

import androidx.recyclerview.widget.RecyclerView
import app.databinding.KeyDateItemBinding

/**
 * A key date row; the binding reads the item from the adapter at its position.
 */
class BindingViewHolder(val binding: KeyDateItemBinding) : RecyclerView.ViewHolder(binding.root)
