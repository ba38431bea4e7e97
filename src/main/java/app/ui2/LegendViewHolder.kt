package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageLabelBinding

/** A legend entry row: the entry's swatch and its name. */
class LegendViewHolder(val binding: ImageLabelBinding) : RecyclerView.ViewHolder(binding.root)
