/*
 * Callbacks ItemRepository makes to the add/edit screen after loading, saving, or finding no item.
 */
package com.melretro.app.shoppinglist.custom;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

public interface CustomItemContract {

    interface ItemView {
        void onItemLoaded(ShoppingListItem item);

        void onItemSaved();

        void onClose();
    }
}
