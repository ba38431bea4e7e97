package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseImageTextBinding
import app.ui.MultiTypeListAdapter

/**
 * A basemap row: its thumbnail and title. Keeps its adapter so that the bind code can reach the
 * adapter's view model through the holder.
 */
class BasemapViewHolder(
    val adapter: MultiTypeListAdapter,
    val binding: BaseImageTextBinding
) : RecyclerView.ViewHolder(binding.root)
