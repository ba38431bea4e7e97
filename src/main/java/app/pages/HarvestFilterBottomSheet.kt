package app.pages

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTwoTextBinding

/**
 * Row holder of EnvironmentPageAdapter: keeps the adapter that made it and the row's binding.
 */
class HarvestFilterBottomSheet(
    val adapter: EnvironmentPageAdapter,
    val binding: AbstractTwoTextBinding
) : RecyclerView.ViewHolder(binding.root)
