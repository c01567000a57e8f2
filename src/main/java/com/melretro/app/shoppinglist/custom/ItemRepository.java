package com.melretro.app.shoppinglist.custom;

import com.melretro.app.shoppinglist.ShoppingListRepository;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import javax.inject.Inject;

/**
 * Loads and saves the typed-in item of the add/edit screen. Id 0 stands for a new item.
 */
public class ItemRepository {

    private final ShoppingListRepository repository;
    private CustomItemContract.ItemView view;

    @Inject
    public ItemRepository(ShoppingListRepository repository) {
        this.repository = repository;
    }

    public void attach(CustomItemContract.ItemView view) {
        this.view = view;
    }

    /** A new item starts with quantity 1; an unknown id closes the screen. */
    public void load(long id) {
        ShoppingListItem item;
        if (id == 0) {
            item = new ShoppingListItem();
            item.setQuantity(1);
        } else {
            item = repository.getItem(id);
            if (item == null) {
                view.onClose();
                return;
            }
        }
        view.onItemLoaded(item);
    }

    public void save(ShoppingListItem item) {
        repository.save(item);
        view.onItemSaved();
    }
}
