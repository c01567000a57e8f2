/*
 * Shows one selectable sorting option row and reports taps on it by adapter position. The
 * constructor wires the click handler and the accessibility action once per holder. bind runs on
 * every bind and sets the checked icon, text style and spoken description from the MabeChoice.
 * Taps go to the ClickListener, which SortingOptionAdapter fills with itself, so the holder never
 * keeps the item it shows.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSortingProductOptionItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_de.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    private final ViewSortingProductOptionItemBinding binding;

    /**
     * Receives the tapped row's position; SortingOptionAdapter passes itself here when it creates
     * the holder.
     */
    @NonNull
    private final ClickListener adapter;

    public OptionViewHolder(ViewSortingProductOptionItemBinding binding, @NonNull ClickListener adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
        this.setupClickListener();
        this.setupAccessibilityAction();
    }

    private void setupAccessibilityAction() {
        Context context = itemView.getContext();
        String actionLabel = context.getString(R.string.sortingview_accessibilityactionsort_label);
        AccessibilityUtils.setActionLabel(binding.container, actionLabel);
    }

    /**
     * Appends the selected label straight after the choice code with no separator, so a choice
     * coded "price" is read as "price" followed directly by the label text.
     */
    private void setSelectedContentDescription(@NonNull String choiceCode) {
        String contentDescription = choiceCode + itemView.getResources()
                .getString(R.string.accessibility_selected_label);
        binding.container.setContentDescription(contentDescription);
    }

    private void showSelectedState() {
        ViewAnimations.popIn(binding.sortingItemSelectedIcon);
        binding.sortingItemSelectedIcon.setVisibility(View.VISIBLE);
        TextViewCompat.setTextAppearance(binding.titleText,
                R.style.StandardSubfilterViewHolder_OptionName_Selected);
    }

    private void showUnselectedState() {
        binding.sortingItemSelectedIcon.setVisibility(View.GONE);
        TextViewCompat.setTextAppearance(binding.titleText,
                R.style.StandardSubfilterViewHolder_OptionName_UnSelected);
    }

    public void bind(@NonNull MabeChoice option, int position) {
        binding.setItem(option);
        final boolean isChecked = option.isChecked();

        // Each branch sets the icon, text style and description, because a recycled holder still
        // shows whatever the previously bound option left behind.
        if (isChecked) {
            showSelectedState();
            setSelectedContentDescription(option.getCode());
        } else {
            showUnselectedState();
            // Clearing the description lets accessibility services read the row's visible text
            // instead of a stale selected label.
            binding.container.setContentDescription(null);
        }
    }

    private void setupClickListener() {
        // Click handling is wrapped in Dynatrace's enter/exit callbacks
        binding.container.setOnClickListener(v -> {
            com.dynatrace.android.callback.Callback.onClick_ENTER(v);
            try {
                // The finally block runs the exit callback even if the listener throws, so every
                // enter call is paired with an exit.
                notifyItemClicked(v);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        });
    }

    private void notifyItemClicked(View v) {
        // The position is read at click time, not captured in bind, so it stays correct after rows
        // move; a holder no longer tied to data yields NO_POSITION, which the adapter drops.
        adapter.onItemClick(getBindingAdapterPosition());
    }

    interface ClickListener {

        void onItemClick(int adapterPosition);
    }
}
