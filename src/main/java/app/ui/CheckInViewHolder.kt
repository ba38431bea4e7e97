package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionPanelBinding

/** A member row of the group check-in list (view type 10 of MultiTypeListAdapter). */
class CheckInViewHolder(val adapter: MultiTypeListAdapter, val binding: ActionPanelBinding) : RecyclerView.ViewHolder(binding.root)
