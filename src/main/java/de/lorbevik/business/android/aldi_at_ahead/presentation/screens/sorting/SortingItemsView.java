/*
 * Instructions from the sorting presenter: show the options, return or cancel a selection, and
 * record a chosen option's name for tracking.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice;

import java.util.List;

public interface SortingItemsView extends BaseView {

    void showSortingItems(@NonNull List<MabeChoice> sortingItems);

    void trackInternalSearch(@NonNull String itemName);

    void returnSelectedOption(@NonNull MabeChoice item);

    void cancelSorting();
}
