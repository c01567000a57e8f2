/*
 * Shows FacetItem rows in a RecyclerView through data binding and reports row taps by adapter
 * position. ListAdapter diffs each submitted list with DIFF_CALLBACK, matching rows by code and
 * rebinding when the name or selection changes. Each view holder binds its item, bolding the title
 * when selected, and forwards clicks to the one shared listener inside a Dynatrace-tracked
 * wrapper. Because selection is flipped on the same item objects, refreshItem lets callers redraw
 * one row without submitting a new list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FacetItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_de.R;

public class SubfilterAdapter extends ListAdapter<FacetItem, SubfilterAdapter.SubfilterViewHolder> {

    private static final DiffUtil.ItemCallback<FacetItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FacetItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FacetItem oldItem, @NonNull FacetItem newItem) {
            // Rows are matched by code alone, so an item whose name changed keeps its view and is
            // only rebound.
            return oldItem.getCode().equals(newItem.getCode());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FacetItem oldItem, @NonNull FacetItem newItem) {
            // Only name and selection are compared, so a change to any other field of an item does
            // not cause a rebind.
            return oldItem.getName().equals(newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
        }
    };

    @NonNull
    private final SubfilterAdapter.OnSubfilterClickListener listener;

    public SubfilterAdapter(@NonNull SubfilterAdapter.OnSubfilterClickListener listener) {
        super(DIFF_CALLBACK);

        this.listener = listener;
    }

    @NonNull
    @Override
    public SubfilterAdapter.SubfilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through a themed clone gives each row AppTheme styles whatever theme the
        // parent view carries.
        ContextThemeWrapper context = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(context);
        FacetItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_subfilter_checkbox_item, parent, false);
        return new SubfilterAdapter.SubfilterViewHolder(binding, listener);
    }

    public void refreshItem(int position) {
        // A diff cannot see a change made in place on an item the adapter already holds, since old
        // and new are the same object, so the row must be redrawn explicitly.
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull SubfilterAdapter.SubfilterViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public interface OnSubfilterClickListener {
        void onItemClick(int position);
    }

    public class SubfilterViewHolder extends RecyclerView.ViewHolder {

        private final FacetItemBinding binding;

        SubfilterViewHolder(@NonNull FacetItemBinding binding, @NonNull SubfilterAdapter.OnSubfilterClickListener listener) {
            super(binding.getRoot());

            this.binding = binding;
            // The listener is attached once per holder; the position is read only when the click
            // happens, so recycled holders report their current row.
            binding.getRoot().setOnClickListener(view -> handleClickSafely(SubfilterViewHolder.this, listener, view));
        }

        public void bind(@NonNull FacetItem viewModel) {
            binding.setViewModel(viewModel);
            // Holders are recycled, so both branches set a style; otherwise a row that was bold
            // could stay bold after being rebound to an unselected item.
            binding.titleText.setTextAppearance(binding.getRoot().getContext(), viewModel.isSelected() ? R.style.BoldFont : R.style.NormalFont);
        }

        // Wraps the click in Dynatrace user action tracking
        private static void handleClickSafely(SubfilterAdapter.SubfilterViewHolder holder, OnSubfilterClickListener listener, View view) {
            // EXIT is sent on both the normal and the exception path so every ENTER is matched,
            // and the exception is still rethrown.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                holder.handleClick(listener, view);
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            } catch (Throwable th) {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
                throw th;
            }
        }

        private void handleClick(@NonNull SubfilterAdapter.OnSubfilterClickListener listener, View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
            // longer bound to the adapter, and that value is passed on unchanged.
            listener.onItemClick(getBindingAdapterPosition());
        }
    }
}
