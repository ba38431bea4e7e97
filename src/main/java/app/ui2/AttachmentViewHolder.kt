/*
 * Holds the views of one attachment row (title, left icon, right icon and container) together with
 * the adapter that created it.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoRowBinding

internal class AttachmentViewHolder(
    val adapter: PopUpAdapter,
    binding: InfoRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    val attachmentName = binding.titleView
    val attachmentImage = binding.leftIcon
    val deleteButton = binding.rightIcon
    val rootLayout = binding.container
}
