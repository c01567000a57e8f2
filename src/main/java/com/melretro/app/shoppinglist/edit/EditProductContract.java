/*
 * Callbacks EditProductPresenter makes to its view: the product to show, an unsynced product, and
 * the result of saveItem.
 */
package com.melretro.app.shoppinglist.edit;

import com.melretro.app.product.model.Product;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

public interface EditProductContract {

    interface View {
        void onProductLoaded(Product product);

        void onLoadError(Throwable throwable);

        void onItemSaved(ShoppingListItem item);

        void onSaveError(Throwable throwable);
    }
}
