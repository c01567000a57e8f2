/*
 * Callbacks a search tab presenter uses to show results, products, titles, counts, category and
 * product info on a tab. It also controls progress, loading-more, refreshing, error and empty
 * states. Filter calls take a SearchTabPresenter.TabType, which tells the view which tab's filter
 * to show or select.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel;

import java.util.List;

public interface TabView extends BaseView {
    void showEmptyState();

    void hideLoading();

    void showProgress();

    void showSearchResults(List<RecentSearchViewModel> reference);

    void showError();

    void showTitle(String term);

    void showCount(int amount);

    void showLoadingMore();

    void setRefreshing8(boolean b);

    void hideEmptyState();

    void showFilter(SearchTabPresenter.TabType type, String s);

    void hideProgress();

    void showSubtitle(String category);

    void showCategory(LocationViewModel brand);

    void showProductInfo(String data, String productName, String code);

    void showProducts(List<SearchSuggestionViewModel> reference);

    void setFilterVisible(boolean value);

    void showSelectedFilter(SearchTabPresenter.TabType type);

    void clearFilters();
}
