package app.downloads;

import androidx.recyclerview.widget.F0_2;

import app.databinding.MapCategoryItemBinding;

/**
 * Binds one category item; the binding's root view is the item view.
 */
public final class DownloadViewHolder extends F0_2 {

    public final MapCategoryItemBinding binding;

    public DownloadViewHolder(MapCategoryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
