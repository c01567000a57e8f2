/*
 * RecyclerView adapter that shows languages as radio options built from MultiLanguageListViewModel
 * items; each item's isModified flag sets its radio's checked state. A tap on the radio or on the
 * row marks that item modified, checks its radio and reports the position to
 * OnLanguageClickListener. New lists arrive through updateLanguages, which redraws everything, or
 * updateLanguagesPartially, which reports a change over the existing range.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.RadioOptionBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder> {

    /**
     * Called from selectItem with the tapped position.
     */
    private OnLanguageClickListener listener;

    private String languageCode;

    /**
     * The caller's list itself is stored, not a copy, so setModified in selectItem changes the
     * caller's models. A null list gives zero items.
     */
    @Nullable
    private List<MultiLanguageListViewModel> languages = new ArrayList<>();

    public LanguageSelectionAdapter(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageSelectionAdapter.LanguageViewHolder holder, int position) {

        // Guards get(position): with an empty or null list, nothing is bound.
        if (CollectionUtils.isNotEmpty(languages)) {
            holder.bind(languages.get(position), position);
            // The checked state is read from isModified, so a recycled holder shows the flag of
            // the item it now holds rather than its previous state.
            holder.binding.radio.setChecked(languages.get(position).isModified());
        }
    }

    @NonNull
    @Override
    public LanguageSelectionAdapter.LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        RadioOptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_language_selection, parent, false);
        return new LanguageSelectionAdapter.LanguageViewHolder(binding);
    }

    public void updateLanguages(@NonNull List<MultiLanguageListViewModel> languageViewModelList, @NonNull String languageCode) {
        this.languages = languageViewModelList;
        this.languageCode = languageCode;
        // notifyDataSetChanged rebinds every visible row, so the new list may differ in size from
        // the old one.
        notifyDataSetChanged();
    }

    public void updateLanguagesPartially(@NonNull List<MultiLanguageListViewModel> languageViewModelList) {
        this.languages = languageViewModelList;
        // Example: with three languages this marks items 0 to 2 as changed. No insertions or
        // removals are reported, so the new list needs the same length as the one shown.
        notifyItemRangeChanged(0, languageViewModelList.size());
    }

    @Override
    public int getItemCount() {
        return languages != null ? languages.size() : 0;
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        private RadioOptionBinding binding;

        LanguageViewHolder(@NonNull RadioOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * position is captured when the holder is bound, and both click listeners report that
         * value. The radio and the whole row lead to the same selectItem.
         */
        public void bind(@NonNull MultiLanguageListViewModel item, int position) {
            binding.setOption(item);
            binding.radio.setOnClickListener(v -> trackButtonClick(position, v));
            binding.getRoot().setOnClickListener(view -> trackRootClick(position, view));
        }

        // Wraps the click handling in Dynatrace user-action tracking.
        private void trackButtonClick(int position, View view) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                onButtonClick(position, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        // Wraps the click handling in Dynatrace user-action tracking.
        private void trackRootClick(int position, View view) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                onRootClick(position, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private void onRootClick(int position, View view) {
            selectItem(position);
        }

        private void onButtonClick(int position, View view) {
            selectItem(position);
        }

        /**
         * Only the tapped item is flagged and checked here. Other radios change only when their
         * rows are rebound from isModified after a later update.
         */
        private void selectItem(int position) {
            if (CollectionUtils.isNotEmpty(languages)) {
                languages.get(position).setModified(true);
                binding.radio.setChecked(true);
                if (position != -1) {
                    listener.onLanguageClick(position);
                }
            }
        }
    }

    public interface OnLanguageClickListener {
        void onLanguageClick(int position);
    }
}
