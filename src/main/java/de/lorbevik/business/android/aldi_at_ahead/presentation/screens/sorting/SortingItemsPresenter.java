package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor3;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.List;

import javax.inject.Inject;

/**
 * Sorting presenter.
 */
public class SortingItemsPresenter extends BasePresenter<SortingItemsView, ConfigurationInteractor3> {

    /**
     * @param sortingItemsView Sorting view
     */
    @Inject
    SortingItemsPresenter(@NonNull SortingItemsView sortingItemsView, @NonNull ConfigurationInteractor3 interactor) {
        super(sortingItemsView, interactor);
    }

    /**
     * Receives the sort items that will be displayed by the view.
     *
     * @param sortingItems must be a collection of items that the user can select from.
     */
    public void onSortingItemsReceived(@Nullable List<MabeChoice> sortingItems) {
        // A missing list is a caller error. An empty list is passed on and shows no options.
        if (sortingItems == null) {
            throw new IllegalArgumentException("PriceSubfilterActivity is expecting a SortViewModel included in the extras");
        }

        withView(view -> forwardSortingItems(sortingItems, view));
    }

    private static void forwardSortingItems(List<MabeChoice> sortingItems, SortingItemsView view) {
        view.showSortingItems(sortingItems);
    }


    /**
     * Close the sorting view.
     */
    public void dismissSorting() {

        // Cancelling finishes the screen with RESULT_CANCELED and no data.
        withView(SortingItemsView::cancelSorting);
    }


    /**
     * Sorting close clicked, so dismiss view.
     */
    public void onCloseClicked() {
        // Closing via the divider and pressing back share one path.
        dismissSorting();
    }


    /**
     * Handle when the user selects a sorting item. Provides appropriate tracking data and returns
     * the selected item to caller.
     *
     * @param item the selected item.
     */
    public void onSortingItemSelected(@NonNull MabeChoice item) {
        withView(view -> selectSortingItem(item, view));
    }

    /**
     * The result is returned first; tracking still runs afterwards in the same call even though
     * the screen is finishing.
     */
    private static void selectSortingItem(MabeChoice item, SortingItemsView view) {
        // return selected item to caller
        view.returnSelectedOption(item);

        view.trackInternalSearch(item.getName());
    }
}
