/*
 * Holds one data-bound debug row and binds a LabelPair into it by setting it as the layout's view
 * model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewDebugItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;

public class DebugItemViewHolder extends RecyclerView.ViewHolder {

    private ViewDebugItemBinding binding;

    public DebugItemViewHolder(@NonNull ViewDebugItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@NonNull LabelPair labelPair) {
        // The layout binding shows the new pair's values; nothing else in the holder changes
        // between rebinds.
        binding.setViewModel(labelPair);
    }
}
