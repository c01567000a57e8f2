/*
 * Callbacks a search presenter uses to drive the search screen. They cover the search term,
 * product count, categories, suggestions, product filters, pages, sort options, tab position,
 * history items and product details. They also cover loading, empty and message states. Loading
 * can be driven either by the showLoading and hideLoading pair or by setLoadingVisible.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel;

import java.util.List;

public interface PerformSearchView extends BaseView {
    void showSearchTerm(String searchTerm);

    void showMessageRes2(int res);

    void showProductCount(int count);

    void hideKeyboard7();

    void showCategory(int pos);

    void showSuggestion(String suggestion);

    void showProductFilter(int pos, String filter);

    void showPage(int pos);

    void showEmptyState();

    void showSortOption(int pos);

    void showLoading();

    void hideLoading();

    void showTabPosition(int pos);

    void showMessage(String error);

    void clearSearch();

    void showHistoryItem(String location);

    void showProductDetails(LocationViewModel product, String code, String failUrl);

    void setFilterVisible(boolean value);

    void onRefresh3();

    void showProducts(int pos, List<SearchSuggestionViewModel> reference);

    void setLoadingVisible(boolean visible);
}
