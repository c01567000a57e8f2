/*
 * Holds a RecyclerView row built from a DualButtonBinding: a click on the primary button is
 * forwarded to the given ActionListener, and setBadgeVisible shows or hides the binding's root
 * layout.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.DualButtonBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ActionListener;

public class ClickableTileViewHolder extends RecyclerView.ViewHolder {

    private final DualButtonBinding binding;

    public ClickableTileViewHolder(DualButtonBinding binding, ActionListener actionListener) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is captured once here, so a rebound holder keeps calling the listener it
        // was built with; a null listener makes clicks do nothing.
        binding.primaryButton.setOnClickListener(view -> invokeListener(actionListener, view));
    }

    public void setBadgeVisible(boolean visible) {
        if (visible) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    private void invokeListener(ActionListener actionListener, View view) {
        if (actionListener != null) {
            actionListener.onAction();
        }
    }
}
