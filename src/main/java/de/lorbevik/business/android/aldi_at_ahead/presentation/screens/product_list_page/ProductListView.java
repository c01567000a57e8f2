/*
 * Operations a product list screen must offer to whatever drives it. They cover refresh and
 * loading state, replacing, appending or clearing product cells, banners and titles, facets,
 * filter and sort controls, pagination, messages, empty and error states, and the in-app review
 * prompt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.List;

public interface ProductListView extends MainBaseView {

    void setSelectedTab(int position);

    void showResultsFromPage(int page);

    void setRefreshing(boolean isRefreshing, boolean withMessage);

    void showItemCount(int itemCountTotal);
    void showProducts(final List<? extends ProductCellItem> productItems);

    void appendProducts(List<? extends ProductCellItem> productItems);

    /**
     * Names itemCount items starting at positionStart. For example, updateItemRange(10, 5) covers
     * positions 10 through 14.
     */
    void updateItemRange(int positionStart, int itemCount);

    void showBanner(boolean visible, String imageAsset, String linkAsset, String text,
                    String refUrl);

    void showCategoryTitle(String categoryTitle);

    void showMabeProducts(final List<? extends MabeChoice> mabeChoices);

    void showFacetGroups(List<? extends Facet> facets);

    void showToolbarTitle(String title);

    void showFacetsWithTitle(final List<? extends Facet> facets, final String recyclerTitle);

    @Override
    void showMessageRes(final int messageResId);

    void showError(String message);

    void showRetry();

    void hideLoading();

    void showSuggestion(String message, boolean isSuggestion);

    void showFacets(final List<? extends FacetItem> facetList);

    void setFilterEnabled(final boolean enabled);

    void setSortEnabled(final boolean enabled);

    void clearProducts();

    void setRefreshEnabled(final boolean enabled);

    void setPageCount(int page);

    void showSortOptions();

    /**
     * Also redeclared from MainBaseView, under the same signature rule.
     */
    @Override
    void onScrolled(int dx, int dy);

    void showEmptyState();

    void showPaginationInfo(int start, int end, int total);

    void requestInAppReview();
}
