/*
 * Turns a list of LabelPair values into RecyclerView rows: onCreateViewHolder inflates one
 * data-bound row, onBindViewHolder hands the pair at that position to the holder, and setItems
 * swaps the backing list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one view_debug_item row per LabelPair. The list starts empty, so getItemCount is
 * 0 until setItems is called.
 */
public class DebugItemAdapter extends RecyclerView.Adapter<DebugItemViewHolder> {

    @NonNull
    private List<LabelPair> items = new ArrayList<>();

    @NonNull
    @Override
    public DebugItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row layout is inflated through an inflater cloned onto an AppTheme wrapper, so rows
        // use that theme whatever theme the parent RecyclerView's context carries.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(viewGroup.getContext(), R.style.AppTheme);
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext()).cloneInContext(contextThemeWrapper);
        return new DebugItemViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.view_debug_item,
                viewGroup,
                false
            )
        );
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row; later edits to
     * that list only show after another notify call.
     */
    public void setItems(@NonNull List<LabelPair> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DebugItemViewHolder debugItemViewHolder, int i) {
        debugItemViewHolder.bind(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
