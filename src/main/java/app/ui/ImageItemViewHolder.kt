package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSocialListViewBinding

/** An image list row of MultiTypeListAdapter (view type 7). */
class ImageItemViewHolder(val binding: ItemSocialListViewBinding) : RecyclerView.ViewHolder(binding.root)
