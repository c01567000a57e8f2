package com.melretro.app.productdetails;

import android.content.Intent;
import android.view.MenuItem;

import com.melretro.app.product.model.Product;
import com.melretro.app.state.ContentLoadError;

public interface ProductDetailsContract {

    interface ProductDetailsView {
        void showProduct(Product product);

        /** The product could not be loaded. */
        void onProductLoaded(ContentLoadError error);

        void showGeneralContent();
    }

    /** What a product page hears from its reminder and shopping list actions. */
    interface ProductViewCallback {
        void showAddToShoppingListSuccess();

        void showAddToShoppingListFailed();

        void onReminderDeleted(MenuItem menuItem);

        void showDeleteReminderFailed();

        void showLoading(boolean show);

        void showToast(int messageRes);

        void startActivityForResult(Intent intent, int requestCode);
    }
}
