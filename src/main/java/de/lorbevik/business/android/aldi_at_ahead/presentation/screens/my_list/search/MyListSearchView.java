/*
 * View contract for the list search screen: show or hide results, show an empty result, update one
 * row by its position (quantity, whole item or favorite flag), and start an in-app review.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem;

import java.util.List;

public interface MyListSearchView extends MainBaseView {

    void showSearchResults(List<? extends MyListItem> searchItems);

    void updateItemQuantity(int position, boolean isAdded, int choice, int amount);

    void updateItem(int position, MyListItem item);

    void showNoResults();

    void hideSearchResults();

    void setItemFavorite(int position, boolean checked);

    void requestInAppReview();
}
