package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel;

/**
 * Search screen contract; showResults gets the location's name, shown as title, along with the location.
 */
public interface SearchScreenView extends BaseView {

    void showResults(LocationViewModel location, String title);

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showError();

    void clearResults();
}
