package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractStopItemBinding

/** A trail stop row of MultiTypeListAdapter (view type 0). */
class StopItemViewHolder(val binding: AbstractStopItemBinding) : RecyclerView.ViewHolder(binding.root)
