package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding

/** A legend group row: the group title over a nested list of its entries. */
class RecyclerListViewHolder(val binding: RecyclerListBinding) : RecyclerView.ViewHolder(binding.root)
