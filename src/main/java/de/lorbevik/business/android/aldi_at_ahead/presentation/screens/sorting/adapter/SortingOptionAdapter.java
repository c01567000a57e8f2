/*
 * Feeds a list of MabeChoice options to OptionViewHolder rows and turns a row tap into a call to
 * OnOptionSelectedListener with the tapped choice. setOptions replaces the list and redraws every
 * row, and onItemClick maps the holder's position back into that same field, so a click always
 * refers to the list last passed in.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSortingProductOptionItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class SortingOptionAdapter extends RecyclerView.Adapter<OptionViewHolder> implements OptionViewHolder.ClickListener {

    @NonNull
    private List<MabeChoice> options = new ArrayList<>();

    @NonNull
    private OnOptionSelectedListener listener;

    public SortingOptionAdapter(@NonNull OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through an inflater cloned onto an AppTheme wrapper gives each row the app
        // theme whatever theme the parent carries; attachToParent is false because the
        // RecyclerView adds the row itself.
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextWrapper);
        ViewSortingProductOptionItemBinding itemBinding = DataBindingUtil.inflate(inflater,
                R.layout.view_sorting_product_option_item, parent, false);
        return new OptionViewHolder(itemBinding, this);
    }

    public void setOptions(List<MabeChoice> options) {
        this.options = options;
        // The whole list is rebound, so any change in which option is checked shows up without
        // per-item notifications.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // Example: a tap on the third row arrives as 2 and reports options.get(2); a tap on a row
        // being removed arrives as NO_POSITION and is ignored rather than reaching
        // options.get(-1).
        if (adapterPosition != RecyclerView.NO_POSITION) {
            listener.onOptionSelected(options.get(adapterPosition));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.bind(options.get(position), position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface OnOptionSelectedListener {

        void onOptionSelected(@NonNull MabeChoice option);
    }
}
