/*
 * Declares what the product list screen must handle: loading state, the loaded list or a load
 * error, and the outcome of shopping list and reminder actions.
 */
package com.melretro.app.productlist;

import android.content.Intent;

import com.melretro.app.product.model.Product;
import com.melretro.app.state.ContentLoadError;

public interface ProductListContract {

    interface ProductListView {
        void showMessage(int messageRes);

        void launchForResult(Intent intent, int requestCode);

        void showLoadError(ContentLoadError error);

        /**
         * Called by ShoppingListManager after a reminder was deleted.
         */
        void hideLoading();

        void setLoading(boolean loading);

        void onProductListLoaded(ProductListModel productList);

        void showAddToShoppingListSuccess(Product product);

        void showAddToShoppingListFailed();

        void showRemoveReminderFailed();
    }
}
