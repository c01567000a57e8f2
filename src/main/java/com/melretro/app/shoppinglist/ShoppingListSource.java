package com.melretro.app.shoppinglist;

import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import java.util.List;
import java.util.Map;

/**
 * Loads the shopping list for a screen.
 */
public interface ShoppingListSource {

    /** What the shopping list screens hear from the list presenter. */
    interface ItemsListener {

        void onItemsLoaded(List<ShoppingListItem> items);

        void onProductsLoaded(Map<String, ProductInfo> products);

        default void onLoadingStarted() {
        }

        default void onLoadingFinished() {
        }

        default void onLoadingFailed() {
        }

        default void onItemRemoved(ShoppingListItem item) {
        }

        default void onItemClicked(ShoppingListItem item) {
        }

        /** The items given to updateItems were deleted. */
        default void onUpdated() {
        }

        default void onRefresh() {
        }

        default void onDataReset() {
        }
    }
}
