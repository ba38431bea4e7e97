package app.pages2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTideViewBinding;

/**
 * Keeps the binding so callers reach its fields through the holder. The binding's root is passed to
 * the superclass.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemTideViewBinding binding;

    public ItemViewHolder(ItemTideViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
