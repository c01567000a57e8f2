/*
 * Wraps the root of an EmptyBinding as a RecyclerView row holder, keeping no binding and adding no
 * behavior.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.EmptyBinding;

public class UnsupportedTileViewHolder extends RecyclerView.ViewHolder {

    public UnsupportedTileViewHolder(EmptyBinding binding) {
        super(binding.getRoot());
    }
}
