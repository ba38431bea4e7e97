package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormTypeBinding

/** A form type row of MultiTypeListAdapter (view type 2). */
class HarvestFilterItemViewHolder(val binding: FormTypeBinding) : RecyclerView.ViewHolder(binding.root)
