/*
 * Declares the basket's analytics events: cart additions, removals and quantity updates with
 * product name, price, code and categories. It also covers product views, basket opens, basket
 * value and screen views. The total quantity is a String in some events and an int in
 * trackCartUpdate, so callers convert to whichever type each method takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import java.util.List;

/**
 * The tracking for the basket events
 */
public interface BasketTracker {


    void trackAddToCart(String productName,
                        double productPrice,
                        String productCode,
                        List<String> productCategories);

    void trackRemoveFromCart(String productName,
                             double productPrice,
                             String productCode,
                             List<String> productCategories,
                             String totalQuantity, int value);

    void trackProductViewed(String productCode,
                            boolean enabled,
                            String promotion);

    void trackCartUpdate(String productName,
                         double productPrice,
                         String productCode,
                         List<String> productCategories,
                         int totalQuantity,
                         int changeInQuantity);

    void openBasket();

    void trackBasketValue(String totalQuantity);


    void trackScreenView();
}
