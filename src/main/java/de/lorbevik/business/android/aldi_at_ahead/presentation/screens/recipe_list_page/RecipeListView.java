/*
 * Screen operations RecipeListPresenter calls to show listings, loading and empty states, facet
 * chips, counts and titles, and to open the detail, filter and sort screens or request an in-app
 * review.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.List;

public interface RecipeListView extends MainBaseView {

    void showLoading();

    void setRefreshing(boolean refreshing);

    void setItemRetryAction(int position);

    void stopLoading();

    void updateListings(@NonNull List<ListingItem> listings);

    void applyFilters(@NonNull List<Facet> facets);

    void openRecipeDetails(String itemCode);

    void openFilters(@NonNull List<Facet> facets, @NonNull String listId);

    void openSorting(@NonNull List<MabeChoice> choices);

    void showItemCount(int count);

    void updateFilterCount(int count);

    void showFacets(@NonNull List<FacetItem> items);

    void clearItems();

    void showRecipeList(@NonNull List<ListingItem> listingItems);

    void hideEmptyState();

    void setButtonEnabled(boolean buttonEnabled);

    /**
     * The presenter passes the count of active facet keys or filtered facets as the last argument.
     */
    void showEmptyState(String message, boolean showDefaultText, int facets);

    /**
     * offset is where appended items start in the full list; newCount includes the placeholder
     * item on a first page.
     */
    void notifyRangeChanged(int offset, int newCount);

    /**
     * The presenter passes an empty string when the section message is null.
     */
    void setTitle(@NonNull String string);

    void setContentVisible(boolean visible);

    void refreshIfAdded();

    /**
     * Called when the rate app trigger returns DISPLAY_RATE_APP_DIALOG after a save.
     */
    void requestInAppReview();
}
