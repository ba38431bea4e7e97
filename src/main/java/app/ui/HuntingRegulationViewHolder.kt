package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RegulationsBinding

/** A hunting regulation handbook row of MultiTypeListAdapter (view type 4). */
class HuntingRegulationViewHolder(val binding: RegulationsBinding) : RecyclerView.ViewHolder(binding.root)
