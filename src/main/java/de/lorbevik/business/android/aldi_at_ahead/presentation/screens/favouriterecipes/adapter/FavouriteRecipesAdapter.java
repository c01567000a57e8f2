/*
 * Feeds a RecyclerView with favourite recipe rows, a header row bound to facet filters and a
 * result-count text, and one optional trailing row. The trailing row shows either a loading
 * shimmer or an offline error, and it sits at index recipes.size() whenever showLoader or
 * showError is set. Callers push data with setRecipes, setFacets and setHeaderText, and toggle the
 * trailing row with setShowLoader or setShowError; those setters announce only that row. Card
 * clicks, remove clicks and reaching the last recipe are reported through AdapterListener with the
 * row's current position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerLayoutPlpBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductListFilterBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.DualButtonBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewRecipeListItemBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ActionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.LoadingTileViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.ClickableTileViewHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the favourite recipes list with an optional header, a loading row and an error row.
 */
public class FavouriteRecipesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A header text equal to this value hides the result count in HeaderViewHolder.bind. It is
     * also what setHeaderText falls back to while there are no recipes.
     */
    private static final String DEFAULT_TEXT = "";
    /**
     * The four ids must stay distinct: onCreateViewHolder picks a layout by them, and
     * onBindViewHolder casts the holder by them.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_LOADER = 3;
    private static final int VIEW_TYPE_ERROR = 4;
    /**
     * Static, so every adapter instance shares it. The value -1 matches no position, so no row is
     * highlighted.
     */
    private static int highlightedPosition = -1;
    private final ActionListener errorListener;
    private final boolean showHeader;
    /**
     * Passed to each RecipeViewHolder as its expanded flag when the holder is created.
     */
    private final boolean showAddButton;
    @NonNull
    private final AdapterListener itemListener;
    private SelectionListener headerListener;
    private List<FacetItem> facets;
    private boolean showLoader;
    private boolean showError;
    private String headerText;
    @NonNull
    private List<ListingItem> recipes = new ArrayList<>();

    public FavouriteRecipesAdapter(@NonNull AdapterListener itemListener,
                                   SelectionListener headerListener,
                                   boolean showHeader,
                                   boolean enableAddButton,
                                   ActionListener errorListener) {
        // headerText starts as DEFAULT_TEXT and facets as an empty list, so a header bound before
        // any setter shows no count and no filters.
        this.itemListener = itemListener;
        this.headerListener = headerListener;
        this.facets = new ArrayList<>();
        this.headerText = DEFAULT_TEXT;
        this.showHeader = showHeader;
        this.showAddButton = enableAddButton;
        this.errorListener = errorListener;
    }

    @Override
    public int getItemCount() {
        // With no recipes, the count is the facet count. For example, 0 recipes and 3 facets give
        // 3, and 0 recipes and no facets give 0.
        if (recipes.isEmpty() && facets != null) {
            return facets.isEmpty() ? 0 : facets.size();
        }

        // The loader and error flags share one trailing row. So 5 recipes with either flag, or
        // both, give 6, and 5 recipes with neither give 5.
        int adapterItemCount = (showLoader || showError) ? recipes.size() + 1 : recipes.size();
        // Recipes are empty here only when facets is null, which gives 0.
        return recipes.isEmpty() ? 0 : adapterItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && !showHeader) {
            return VIEW_TYPE_HEADER;
        }

        // The loader is checked before the error, so it wins when both flags are set. With 5
        // recipes and both flags on, position 5 is the loader.
        if (position == recipes.size() && showLoader) {
            return VIEW_TYPE_LOADER;
        }

        if (position == recipes.size() && showError) {
            return VIEW_TYPE_ERROR;
        }

        // Every other position, including all indices below recipes.size(), is treated as a recipe
        // row.
        return VIEW_TYPE_ITEM;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFacets(@NonNull List<FacetItem> headerViewModel) {
        // Keeps the caller's list itself rather than a copy, and redraws every row.
        facets = headerViewModel;
        notifyDataSetChanged();
    }

    public void setRecipes(List<ListingItem> recipeList) {
        // Copies the items into the adapter's own list but posts no change notification. Callers
        // must follow with refreshRecipes or another notify, or the RecyclerView keeps its old
        // rows. A null list makes addAll throw NullPointerException.
        recipes.clear();
        recipes.addAll(recipeList);
    }

    public void setShowLoader(boolean showLoader) {
        // The old count is captured before the flag changes so that notifyTrailingRow can compare
        // the two.
        int oldCount = getItemCount();
        this.showLoader = showLoader;
        notifyTrailingRow(oldCount);
    }

    public void setHeaderText(String headerText) {
        // The text is kept only while recipes exist; with an empty list it resets to DEFAULT_TEXT.
        // So this must be called after setRecipes, and it posts no notification itself.
        if (!recipes.isEmpty()) {
            this.headerText = headerText;
        } else {
            this.headerText = DEFAULT_TEXT;
        }
    }

    public void setShowError(boolean showError) {
        // Same pattern as setShowLoader: capture the count, flip the flag, then announce the
        // trailing row.
        int oldCount = getItemCount();
        this.showError = showError;
        notifyTrailingRow(oldCount);
    }

    /**
     * The loader or error row sits at index recipes.size(): it is announced as inserted or removed
     * when the count changes, and as changed when a row stays there.
     */
    private void notifyTrailingRow(int oldCount) {
        // Worked cases with 5 recipes. Turning the loader on takes the count from 5 to 6, so
        // position 5 is inserted, and turning it off removes it. Switching from loader to error
        // keeps the count at 6, so position 5 is marked changed. With no recipes the count stays
        // facet-based, so position 0 is marked changed when facets exist.
        if (getItemCount() > oldCount) {
            notifyItemInserted(recipes.size());
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(recipes.size());
        } else if (recipes.size() < getItemCount()) {
            notifyItemChanged(recipes.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder) holder).bind(facets);
                break;
            case VIEW_TYPE_ITEM:
                // Reaching the last recipe row calls onLastItemShown, and it calls it again each
                // time that row is rebound.
                if (position == recipes.size() - 1) {
                    itemListener.onLastItemShown();
                }
                // Keeps the get inside the list bounds.
                if (recipes.size() > position) {
                    ((RecipeViewHolder) holder).bind(recipes.get(position), position);
                }
                break;
            case VIEW_TYPE_LOADER:
                ((LoadingTileViewHolder) holder).setLoading(showLoader);
                break;
            case VIEW_TYPE_ERROR:
                ((ClickableTileViewHolder) holder).setBadgeVisible(showError);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with an inflater cloned onto a ContextThemeWrapper for AppTheme,
        // so rows use that theme whatever the parent's theme is.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                ProductListFilterBinding productListFilterBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()).cloneInContext(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme)),
                                R.layout.view_list_header, parent, false);
                return new HeaderViewHolder(productListFilterBinding, headerListener);
            case VIEW_TYPE_ITEM:
                ViewRecipeListItemBinding listingItemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()).cloneInContext(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme)),
                                R.layout.view_recipe_list_item, parent, false);
                return new RecipeViewHolder(listingItemBinding, itemListener, showAddButton);
            case VIEW_TYPE_LOADER:
                ShimmerLayoutPlpBinding shimmerLayoutPlpBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()).cloneInContext(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme)),
                                R.layout.view_shimmer_layout_plp, parent, false);
                return new LoadingTileViewHolder(shimmerLayoutPlpBinding);
            case VIEW_TYPE_ERROR:
                DualButtonBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()).cloneInContext(new ContextThemeWrapper(parent.getContext(), R.style.AppTheme)),
                                R.layout.view_offline_error_skeleton, parent, false);
                return new ClickableTileViewHolder(binding, errorListener);
            default:
                // Only the four type ids above are valid; anything else throws.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    /**
     * Every index passed to these callbacks is the holder's binding-adapter position, read at the
     * moment of the click.
     */
    public interface AdapterListener {
        void onCardClicked(int index);

        void onLastItemShown();

        void onRemoveClicked(int index);
    }

    /**
     * Inner rather than static, so it can read the enclosing adapter's headerText through
     * getHeaderText.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        List<FacetItem> facets;
        ProductListFilterBinding binding;
        SelectionListener listener;

        public HeaderViewHolder(ProductListFilterBinding itemView, SelectionListener listener) {
            super(itemView.getRoot());
            binding = itemView;
            this.listener = listener;
        }

        public void bind(List<FacetItem> facets) {
            this.facets = facets;
            // The result count is visible only when the header text differs from DEFAULT_TEXT.
            if (!getHeaderText(FavouriteRecipesAdapter.this).equals(DEFAULT_TEXT)) {
                binding.resultCount.setText(getHeaderText(FavouriteRecipesAdapter.this));
                binding.resultCount.setVisibility(View.VISIBLE);
            } else {
                binding.resultCount.setVisibility(View.GONE);
            }
            // A null list leaves the filter view as it was.
            if (facets != null) {
                binding.filterView.setFacets(facets, listener);
            }
        }
    }

    static String getHeaderText(FavouriteRecipesAdapter favouriteRecipesAdapter) {
        return favouriteRecipesAdapter.headerText;
    }

    static int getHighlightedPosition() {
        return highlightedPosition;
    }

    static void setHighlightedPosition(int highlightedPosition) {
        FavouriteRecipesAdapter.highlightedPosition = highlightedPosition;
    }

    /**
     * Supplies empty onLastItemShown and onRemoveClicked, so a subclass needs to implement only
     * onCardClicked.
     */
    public abstract static class EmptyAdapterListener implements AdapterListener {
        @Override
        public void onLastItemShown() {
        }

        @Override
        public void onRemoveClicked(int index) {
        }
    }

    public static class RecipeViewHolder extends RecyclerView.ViewHolder {

        private final ViewRecipeListItemBinding binding;

        /**
         * The expanded flag and the click listeners are set once per holder, not on every bind.
         * The listeners look up the position only when clicked.
         */
        RecipeViewHolder(ViewRecipeListItemBinding itemBinding, AdapterListener adapterListener, boolean showRemoveButton) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.binding.setExpanded(showRemoveButton);
            setClickListeners(adapterListener);
        }

        private void setClickListeners(@NonNull AdapterListener adapterListener) {
            binding.getRoot().setOnClickListener(view -> trackCardClicked(this, adapterListener, view));
            binding.rightImage.setOnClickListener(view -> trackFavouriteClicked(this, adapterListener, view));
            binding.leftImage.setOnClickListener(view -> trackRemoveClicked(this, adapterListener, view));
        }

        public void bind(@NonNull ListingItem listingItem, int position) {
            binding.setViewModel(listingItem);
            // Hidden first because holders are reused; only the highlighted position shows the
            // label again.
            binding.priceText.setVisibility(View.GONE);

            if (getHighlightedPosition() == position) {
                binding.priceText.setVisibility(View.VISIBLE);
                binding.priceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
                binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
                binding.priceText.setText(binding.getRoot().getContext().getResources().getString(R.string.snackbar_addedmyrecipes_label));
            }
        }

        /**
         * The callback may be null, in which case runCallback does nothing when the animation's
         * action fires.
         */
        public void showAddedFeedback(int position, io.reactivex.functions.Action callback) {
            setHighlightedPosition(position);
            binding.priceText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.darkGrey));
            binding.priceText.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.lightBlue40));
            binding.priceText.setText(binding.getRoot().getContext().getResources().getString(R.string.snackbar_addedmyrecipes_label));
            setHighlightedPosition(-1);
            ViewAnimations.showErrorBarWithAction(
                    binding.priceText,
                    () -> runCallback(callback)
            );
        }

        /**
         * Declares Exception because Action.run declares it.
         */
        private static void runCallback(io.reactivex.functions.Action callback) throws Exception {
            if (callback != null) {
                callback.run();
            }
        }

        public void hideAddedFeedback() {
            binding.priceText.setVisibility(View.GONE);
        }

        //region EventHandlers
        // Click handlers run inside Dynatrace's click tracking
        private static void trackCardClicked(RecipeViewHolder holder, AdapterListener listener, View view) {
            // EXIT sits in finally, so the tracking call is closed even if the listener throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                holder.notifyCardClicked(listener, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private static void trackFavouriteClicked(RecipeViewHolder holder, AdapterListener listener, View view) {
            // Same enter and exit pairing as trackCardClicked.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                holder.notifyFavouriteClicked(listener, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private static void trackRemoveClicked(RecipeViewHolder holder, AdapterListener listener, View view) {
            // Same enter and exit pairing as trackCardClicked.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                holder.notifyRemoveClicked(listener, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private void notifyCardClicked(@NonNull AdapterListener listener, View v) {
            // The position is read at click time, so it follows moved rows. It is
            // RecyclerView.NO_POSITION when the holder is no longer bound.
            listener.onCardClicked(getBindingAdapterPosition());
        }

        private void notifyFavouriteClicked(@NonNull AdapterListener listener, View v) {
            listener.onRemoveClicked(getBindingAdapterPosition());
        }

        private void notifyRemoveClicked(@NonNull AdapterListener listener, View v) {
            listener.onRemoveClicked(getBindingAdapterPosition());
        }
        //endregion
    }

    public void clearRecipes() {
        // Notifies before clearing, because the size of the removed range is taken from the list
        // as it still is.
        notifyItemRangeRemoved(0, recipes.size());
        recipes.clear();
    }

    public void refreshRecipes() {
        // Rebinds every recipe row, which is the notification setRecipes leaves out. The trailing
        // row is not included in the range.
        notifyItemRangeChanged(0, recipes.size());
    }
}
