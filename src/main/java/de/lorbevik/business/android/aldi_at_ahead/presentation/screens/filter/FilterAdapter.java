/*
 * Displays the filter screen's facet rows as a ListAdapter. Rows are inflated with the app theme,
 * bound to a Facet through data binding, and report clicks as adapter positions to an
 * ItemClickListener. When a new list is submitted, DIFF_CALLBACK decides which rows are the same
 * facet and which need rebinding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.FacetBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * Shows a list of facets to the customer
 */
public class FilterAdapter
        extends ListAdapter<Facet, FilterAdapter.FacetViewHolder> {

    /**
     * Receives the clicked row's adapter position, which FilterActivity passes to the presenter as
     * an index into its facet list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Two facets count as the same item only when both their code and their label are equal.
     * getCode and getLabel of the old item must not return null, because equals is called on them.
     */
    private static final DiffUtil.ItemCallback<Facet> DIFF_CALLBACK = new DiffUtil.ItemCallback<Facet>() {
        @Override
        public boolean areItemsTheSame(Facet oldItem, Facet newItem) {
            return oldItem.getCode().equals(newItem.getCode())
                    && oldItem.getLabel().equals(newItem.getLabel());
        }

        // Contents are compared per type. Range facets are compared by current and default min and
        // max, and list-based facets by the equals of their item lists. A pair of different types,
        // or a type not listed, counts as changed, so its row is rebound. For example, an old
        // RangeFacet with min 10 and max 50 against a new one with min 10 and max 80 returns
        // false.
        @SuppressWarnings("unchecked")
        @Override
        public boolean areContentsTheSame(Facet oldItem, Facet newItem) {
            if (oldItem instanceof RangeFacet && newItem instanceof RangeFacet) {
                RangeFacet oldSliderFacet = (RangeFacet) oldItem;
                RangeFacet newSliderFacet = (RangeFacet) newItem;
                return oldSliderFacet.getMax() == newSliderFacet.getMax() &&
                        oldSliderFacet.getDefaultMax() == newSliderFacet.getDefaultMax() &&
                        oldSliderFacet.getMin() == newSliderFacet.getMin() &&
                        oldSliderFacet.getDefaultMin() == newSliderFacet.getDefaultMin();
            } else if (oldItem instanceof ItemListFacet && newItem instanceof ItemListFacet) {
                List<FacetItem> oldItems = ((ItemListFacet) oldItem).getItems();
                List<FacetItem> newItems = ((ItemListFacet) newItem).getItems();
                return oldItems.equals(newItems);
            } else if (oldItem instanceof ListFacet && newItem instanceof ListFacet) {
                List<FacetItem> oldItems = ((ListFacet) oldItem).getItems();
                List<FacetItem> newItems = ((ListFacet) newItem).getItems();
                return oldItems.equals(newItems);
            } else if (oldItem instanceof GroupedFacet && newItem instanceof GroupedFacet) {
                List<RatedFacetItem> oldItems = ((GroupedFacet) oldItem).getItems();
                List<RatedFacetItem> newItems = ((GroupedFacet) newItem).getItems();
                return oldItems.equals(newItems);
            } else {
                return false;
            }
        }
    };
    /**
     * The same listener is shared by every view holder this adapter creates.
     */
    @NonNull
    private ItemClickListener clickListener;

    public FilterAdapter(@NonNull ItemClickListener clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public FacetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated through a clone of the parent's inflater wrapped in AppTheme, so they
        // get that theme whatever theme the parent context uses.
        Context wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(wrapper);
        // attachToParent is false because RecyclerView adds the row view itself.
        FacetBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.view_filter_category_row,
                parent,
                false
        );
        return new FacetViewHolder(binding, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FacetViewHolder holder, int position) {
        // getItem reads from the list most recently submitted.
        holder.bind(getItem(position));
    }

    /**
     * A ViewHolder wrapping the item view. Allows the item to bind a view model containing the information to show.
     */
    public static class FacetViewHolder extends RecyclerView.ViewHolder {
        private FacetBinding binding;

        /**
         * The click action is set once per holder, but the position is read only at click time, so
         * a recycled holder reports the row it currently shows.
         */
        FacetViewHolder(@NonNull FacetBinding binding, ItemClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;

            WindowUtils.setClickAction(binding.getRoot(), () -> notifyItemClick(clickListener));
        }

        private void notifyItemClick(ItemClickListener clickListener) {
            // getBindingAdapterPosition gives the row's position in this adapter at the moment of
            // the click.
            clickListener.onItemClick(getBindingAdapterPosition());
        }

        /**
         * Bind a view model into the item view.
         *
         * @param facetViewModel The {@link Facet} to be bound.
         */
        public void bind(@NonNull Facet facetViewModel) {
            // The row layout reads everything it shows from the bound facet.
            binding.setFacetViewModel(facetViewModel);
        }
    }
}
