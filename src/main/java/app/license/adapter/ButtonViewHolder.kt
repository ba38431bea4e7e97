package app.license.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractButtonBinding
import app.ui.MultiModeAdapter

/** Button row of MultiModeAdapter (the customer sheet's actions). */
class ButtonViewHolder(val adapter: MultiModeAdapter, val binding: AbstractButtonBinding) : RecyclerView.ViewHolder(binding.root)
