/*
 * The view contract for the my-list screen, extending MainBaseView. It covers showing, sorting,
 * updating and removing list items, item quantities and count, edit mode, loading, refresh, empty,
 * offline and error states, and navigation to product pages and checkout.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl.ShortUrl;

import java.util.List;

public interface MyListView extends MainBaseView {
    void showEmptyState();

    /**
     * Takes the same ListDisplayState type as selectSort, which is declared separately.
     */
    void applySort(MyListPresenter.ListDisplayState sort);

    void updateItem(int position, MyListProductDetail productDetail);

    /**
     * Redeclares a MainBaseView method for this view.
     */
    @Override
    void showMessageRes(int messageRes);

    void onBackPressed();

    void selectSort(MyListPresenter.ListDisplayState sort);

    void refreshList();

    void clearSelection();

    void showToast(String message);

    void showOffline();

    void showError(String error);

    void hideLoading();

    void showLoading();

    /**
     * Takes the items together with a list of checked shopping list strings.
     */
    void showItems(List<? extends ShortUrl> items, List<String> checkedShoppingLists);

    void setButtonsEnabled(boolean isEnabled, boolean animate);

    void setItemQuantity(int position, int quantity);

    /**
     * Passes both the old and the new quantity for the item at that position.
     */
    void updateItemAt(int position, int oldQuantity, int newQuantity);

    /**
     * showToolbar is passed alongside the edit mode flag.
     */
    void setEditMode(boolean editMode, boolean showToolbar);

    void showTitle(String categoryName);

    void removeItem(int position);

    void showEmptyView();

    void setItemCount(int itemCount);

    /**
     * Redeclares the MainBaseView scroll callback, with dx and dy as passed by the caller.
     */
    @Override
    void onScrolled(int dx, int dy);

    void showSortedItems(List<? extends MyListProductDetail> filteredProducts);

    void hideEmptyView();

    void openProductPage(String productSku);

    void showCheckout();

    void setEditable(boolean editable);

    void setRefreshing(boolean refreshing);
}
