package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding

/** A PDF search result row of MultiModeAdapter (mode 2): the matched text over its page label. */
class TwoTextViewHolder(val adapter: MultiModeAdapter, val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
