package app.jalvanor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoonPhaseBinding

/** One forecast day row of MultiTypeListAdapter (view type 8). */
class MoonPhaseViewHolder(val binding: MoonPhaseBinding) : RecyclerView.ViewHolder(binding.root)
