package com.melretro.app.shoppinglist;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the shopping list for the list and the edit screen and writes their changes back.
 */
public class ShoppingListPresenter {

    private final ShoppingListRepository repository;
    private final com.melretro.app.product.ProductRepository productRepository;
    private ShoppingListSource.ItemsListener listener;

    @Inject
    public ShoppingListPresenter(ShoppingListRepository repository,
                                 com.melretro.app.product.ProductRepository productRepository) {
        this.repository = repository;
        this.productRepository = productRepository;
    }

    public void attach(ShoppingListSource.ItemsListener listener) {
        this.listener = listener;
    }

    public void detach() {
        listener = null;
    }

    public void stop() {
        detach();
    }

    private void load() {
        if (listener == null) {
            return;
        }
        listener.onLoadingStarted();
        try {
            listener.onItemsLoaded(repository.getItems());
        } catch (RuntimeException e) {
            listener.onLoadingFailed();
            return;
        }
        if (listener != null) {
            listener.onLoadingFinished();
        }
    }

    /** Drops what the screen shows and loads the list again. */
    public void clear() {
        load();
    }

    /** A load still running is replaced by a fresh one. */
    public void cancelLoading() {
        load();
    }

    public void loadProducts(List<String> productCodes) {
        if (listener != null) {
            listener.onProductsLoaded(productRepository.findInfos(productCodes));
        }
    }

    /** Stores whether the user closed (true) or opened (false) the section. */
    public void setItemChecked(String section, boolean collapsed) {
        repository.setSectionCollapsed(section, collapsed);
    }

    /** Whether the section shows open; defaultExpanded while the user never touched it. */
    public boolean setExpanded(String section, boolean defaultExpanded) {
        return repository.isSectionExpanded(section, defaultExpanded);
    }

    public boolean isExpanded(String section, boolean defaultExpanded) {
        return repository.isSectionExpanded(section, defaultExpanded);
    }

    public void toggleFinished(ShoppingListItem item) {
        repository.setDone(item, !item.isDone());
    }

    public void updateChecked(ShoppingListItem item, boolean checked) {
        repository.setDone(item, checked);
    }

    public void delete(ShoppingListItem item) {
        repository.delete(item);
        if (listener != null) {
            listener.onItemRemoved(item);
        }
    }

    /** Deletes the given items (the selection of the edit screen). */
    public void updateItems(List<ShoppingListItem> items) {
        repository.delete(new ArrayList<>(items));
        if (listener != null) {
            listener.onUpdated();
        }
    }
}
