/*
 * Keeps one shared in-memory cart, reached through a single lazily created instance. Callers
 * either replace the whole cart with setCart, which raises cartChanged, or add lines with addItem,
 * which first creates an empty cart if none exists and merges lines by item title. Both flags are
 * only stored here: callers set them, and reset drops the cart and clears both.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class holds the current cart, lets cartItems be added to it and returns the list of cartItems.
 * <p>
 * This class follows the SingleTon Design Pattern.
 *
 */
public class CartManager {

    /**
     * This variable stores the instance of CartManager class.
     */
    static CartManager instance;
    private CartSummary cart;
    private boolean syncInProgress;
    private boolean cartChanged;

    private CartManager() {
        syncInProgress = false;
        cartChanged = false;
    }

    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /**
     * Needs a non-null cart; addItem ensures this by calling getOrCreateCart first.
     */
    private boolean containsItem(CartLine cartItem) {
        return Stream.of(cart.getEntries())
                .filter(cartLine -> CartManager.isSameItem(cartItem, cartLine))
                .findFirst()
                .isPresent();
    }

    private static void updateMatchingItem(CartLine cartItem, CartLine line) {
        // Every line with the same title gets the new item, while the line object itself is kept.
        if (line.getItem().getTitle().contentEquals(cartItem.getItem().getTitle())) {
            line.setItem(cartItem.getItem());
        }
    }

    private static boolean isSameItem(CartLine item, CartLine cartLine) {
        // Lines match on title text only; a null line or null item never matches, so addItem
        // appends such an item as a new line.
        return cartLine != null && cartLine.getItem() != null &&
                item != null && item.getItem() != null &&
                cartLine.getItem().getTitle().contentEquals(item.getItem().getTitle());
    }

    public void addItem(CartLine item) {
        getOrCreateCart();

        // The new line is added to a copy, and setEntries then stores that copy on the cart.
        List<CartLine> cartLines = new ArrayList<>(cart.getEntries());

        if (containsItem(item)) {
            Stream.of(cartLines)
                    .forEach(cartLine -> updateMatchingItem(item, cartLine));
        } else {
            cartLines.add(item);
        }

        cart.setEntries(cartLines);
    }

    public void reset() {
        cart = null;
        syncInProgress = false;
        resetCartChanged();
    }

    /**
     * The current cart, or null before one was set or created.
     */
    public CartSummary getCart() {
        return cart;
    }

    public CartSummary getOrCreateCart() {
        if (cart == null) {
            cart = new CartSummary(
                    "",
                    0,
                    null,
                    new ArrayList<>(),
                    "",
                    "",
                    false
            );
        }
        return cart;
    }

    public List<CartLine> getItems() {
        // With no cart yet, returns an empty list instead of creating one.
        return cart != null ? cart.getEntries() : Collections.emptyList();
    }

    public void setCart(CartSummary newCart) {
        this.cart = newCart;
        // addItem changes lines without raising this flag.
        cartChanged = true;
    }

    public boolean getSyncInProgress() {
        return syncInProgress;
    }

    public void resetCartChanged() {
        cartChanged = false;
    }

    public void setSyncInProgress(boolean syncing) {
        this.syncInProgress = syncing;
    }

    public boolean getCartChanged() {
        return cartChanged;
    }
}
