/*
 * View callbacks for list actions, errors, loading and added-to-list messages.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

public interface MyListActionsView {
    void showToast(String message);

    void openProduct(String sku);

    void clearList();

    void showError(String errorMessage);

    void hideLoading();

    void showAddedMessage(String listName, String productName);
}
