/*
 * Shows facet items in a RecyclerView list. An item with a non-null rating is drawn with the
 * rating row layout, and any other item with the checkbox row layout. getItemViewType picks the
 * type for each position, onCreateViewHolder inflates the matching layout through an inflater
 * themed with AppTheme, and onBindViewHolder passes the item to the holder. Both holder kinds send
 * taps to the one Listener given at construction and report only the position, so the caller must
 * look up the item and change its selection. List updates go through ListAdapter diffing, with
 * items matched by code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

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
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewSubfilterRatingItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_de.R;

/***************************************************************
 * <p>
 * This Adapter is used to draw the different ViewHolders.
 * Depending if the item contains ratings or not, it will call the according ViewHolder.
 *
 ***************************************************************/
public class RatingAdapter extends ListAdapter<RatedFacetItem, RecyclerView.ViewHolder> {

    /**
     * Two items are the same item when their codes are equal, and unchanged when both their name
     * and their selected flag are equal. A change to the rating alone does not count as a content
     * change.
     */
    private static final DiffUtil.ItemCallback<RatedFacetItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(RatedFacetItem oldRatedFacetItem,
                                       RatedFacetItem newRatedFacetItem) {
            return oldRatedFacetItem.getCode().equals(newRatedFacetItem.getCode());
        }

        @Override
        public boolean areContentsTheSame(RatedFacetItem oldRatedFacetItem,
                                          RatedFacetItem newRatedFacetItem) {
            return oldRatedFacetItem.getName().equals(newRatedFacetItem.getName())
                    && oldRatedFacetItem.isSelected() == newRatedFacetItem.isSelected();
        }
    };

    @NonNull
    private final Listener listener;

    public RatingAdapter(@NonNull Listener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a rated item and type 2 any other item. onCreateViewHolder checks the same
        // numbers, so both places must change together.
        if (getItem(position).getRating() != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The holder's class decides which bind is called, not the view type. Any holder that is
        // not a RatingViewHolder is cast to CheckboxViewHolder.
        if(holder instanceof RatingViewHolder) {
            ((RatingViewHolder) holder).bind(getItem(position));
        } else {
            ((CheckboxViewHolder) holder).bind(getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if(viewType == 1) {
            // The inflater is cloned with an AppTheme wrapper, so the row is inflated with that
            // theme whatever theme the parent's context has.
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);

            return new RatingViewHolder(DataBindingUtil.inflate(mInflater, R.layout.view_subfilter_rating_item, parent, false), listener);
        } else {
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper);

            return new CheckboxViewHolder(DataBindingUtil.inflate(mInflater, R.layout.view_subfilter_checkbox_item, parent, false), listener);
        }
    }

    /**
     * The ViewHolder that handles the click on an item that contains a rating.
     */
    public class RatingViewHolder extends RecyclerView.ViewHolder {

        private final ViewSubfilterRatingItemBinding binding;

        /**
         * Constructor
         *
         * @param binding  the instance of the ViewDataBinding instance.
         * @param l      the listener on item click.
         */
        RatingViewHolder(@NonNull ViewSubfilterRatingItemBinding binding, @NonNull Listener l) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder, and the position is read only when the tap
            // happens, so a recycled holder reports its current position. That position may be
            // RecyclerView.NO_POSITION, and the listener receives it as it is.
            this.itemView.setOnClickListener(view -> notifyPosition(l, view));
        }

        public void bind(@NonNull RatedFacetItem viewModel) {
            binding.setViewModel(viewModel);

            // For an average below 5, the title text is replaced with the rating-above label;
            // otherwise the title text is left as it is. getRating() is non-null here, because
            // only type 1 items are given to this holder.
            if (viewModel.getRating().getAverage() < 5){
                binding.titleText.setText(binding.getRoot().getResources().getString(R.string.filters_ratingabove_label));
            }
        }

        private void notifyPosition(@NonNull Listener l, View v) {
            l.onPositionClick(getBindingAdapterPosition());
        }
    }

    /**
     * The ViewHolder that handles the click on an item that contains no rating.
     */
    public class CheckboxViewHolder extends RecyclerView.ViewHolder {

        private final FacetItemBinding binding;

        /**
         * Constructor
         *
         * @param binding  the instance of the ViewDataBinding instance.
         * @param l      the listener on item click.
         */
        CheckboxViewHolder(@NonNull FacetItemBinding binding, @NonNull Listener l) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(view -> notifyPosition(l, view));
        }

        private void notifyPosition(@NonNull Listener l, View v) {
            l.onPositionClick(getBindingAdapterPosition());
        }

        public void bind(@NonNull RatedFacetItem viewModel) {
            binding.setViewModel(viewModel);
        }
    }

    public interface Listener {
        void onPositionClick(int position);
    }
}
