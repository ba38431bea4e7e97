package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

/** A summary row of the map mode: one line of text. */
class SummaryViewHolder(val adapter: SummaryAdapter, val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
