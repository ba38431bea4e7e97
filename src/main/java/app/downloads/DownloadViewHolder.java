/*
 * Wraps an inflated item binding as a RecyclerView row holder, using its root view as the row and
 * keeping the binding.
 */
package app.downloads;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MapCategoryItemBinding;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    public final MapCategoryItemBinding binding;

    public DownloadViewHolder(MapCategoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
