/*
 * Creates a SortingItemsPresenter from a view and a configuration interactor by calling its
 * package-visible constructor directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;

public final class SortingItemsPresenterFactory {
    public static SortingItemsPresenter newInstance(SortingItemsView view, ConfigurationInteractor3 interactor) {
        return new SortingItemsPresenter(view, interactor);
    }
}
