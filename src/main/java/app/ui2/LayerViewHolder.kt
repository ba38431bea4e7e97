package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxRowBinding

/**
 * A legend layer row. Keeps its adapter so that the bind code can check the adapter's checked
 * layers through the holder.
 */
class LayerViewHolder(
    val adapter: LayerLegendAdapter,
    val binding: CheckBoxRowBinding
) : RecyclerView.ViewHolder(binding.root)
