package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleButtonBinding

/** A selected harvest filter option, shown as a button (MultiTypeListAdapter view type 3). */
class HarvestFilterViewHolder(val adapter: MultiTypeListAdapter, val binding: SingleButtonBinding) : RecyclerView.ViewHolder(binding.root)
