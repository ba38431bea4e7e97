package app.pages2;

import androidx.recyclerview.widget.F0_2;

import app.databinding.TidesPageBinding2;

/**
 * Keeps the binding so callers reach its fields through the holder. binding.h is passed to the
 * superclass.
 */
public final class ItemViewHolder extends F0_2 {
    public final TidesPageBinding2 binding;

    public ItemViewHolder(TidesPageBinding2 binding) {
        super(binding.h);
        this.binding = binding;
    }
}
