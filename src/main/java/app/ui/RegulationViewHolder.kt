package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegulationItemBinding

/** A regulation handbook row of MultiTypeListAdapter (view type 6). */
class RegulationViewHolder(val binding: RegulationItemBinding) : RecyclerView.ViewHolder(binding.root)
