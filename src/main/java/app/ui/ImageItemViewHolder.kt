package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding2

/** An image list row of MultiTypeListAdapter (view type 7). */
class ImageItemViewHolder(val binding: ListItemBinding2) : RecyclerView.ViewHolder(binding.root)
