package app.pages2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TidesPageBinding2;

/**
 * Keeps the binding so callers reach its fields through the holder. The binding's root is passed to
 * the superclass.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TidesPageBinding2 binding;

    public ItemViewHolder(TidesPageBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
