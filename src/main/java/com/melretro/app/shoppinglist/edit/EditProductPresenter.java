package com.melretro.app.shoppinglist.edit;

import android.os.Handler;
import android.os.Looper;

import com.melretro.app.product.ProductRepository;
import com.melretro.app.product.model.Product;
import com.melretro.app.shoppinglist.ShoppingListRepository;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.tracking.Tracker;

import javax.inject.Inject;

/**
 * Edits the quantity of a product on the shopping list and shows the product's details.
 */
public class EditProductPresenter {

    private final ShoppingListRepository shoppingListRepository;
    private final ProductRepository productRepository;
    private final Tracker tracker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditProductContract.View view;

    @Inject
    public EditProductPresenter(ShoppingListRepository shoppingListRepository, ProductRepository productRepository,
                                Tracker tracker) {
        this.shoppingListRepository = shoppingListRepository;
        this.productRepository = productRepository;
        this.tracker = tracker;
    }

    public void attach(EditProductContract.View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The item with the id, or null. Its product is loaded afterwards and handed to the view once
     * the screen is set up.
     */
    public ShoppingListItem getItem(long itemId) {
        ShoppingListItem item = shoppingListRepository.getItem(itemId);
        if (item != null) {
            handler.post(() -> loadProduct(item));
        }
        return item;
    }

    private void loadProduct(ShoppingListItem item) {
        if (view == null) {
            return;
        }
        Product product = item.getProduct() != null ? item.getProduct() : productRepository.findById(item.getProductId());
        if (product == null) {
            view.onLoadError(new IllegalStateException("Product " + item.getProductId() + " is not synced"));
        } else {
            view.onProductLoaded(product);
        }
    }

    /** Tracks that the product with the code was opened from the shopping list. */
    public void trackAction(String productCode) {
        tracker.trackEvent("shoppinglist", "edit product", productCode);
    }

    public void saveItem(ShoppingListItem item) {
        if (view == null) {
            return;
        }
        try {
            shoppingListRepository.save(item);
        } catch (RuntimeException e) {
            view.onSaveError(e);
            return;
        }
        view.onItemSaved(item);
    }
}
