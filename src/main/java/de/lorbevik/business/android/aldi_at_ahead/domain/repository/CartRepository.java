package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;

public interface CartRepository {
  io.reactivex.b removeItem(String productId);

  io.reactivex.t<CartSummary> getCart();

  io.reactivex.t<Boolean> isCartEmpty();

  io.reactivex.b clearCart();

  io.reactivex.l<Integer> observeCartCount();

  io.reactivex.t<CartSummary> refreshCart();

  io.reactivex.t<CheckoutInfo> getCheckoutSummary();

  /**
   * id and addedItems must be non-null. storeId is not annotated.
   */
  io.reactivex.b addToCart(
      @NonNull String id,
      @NonNull final List<String> addedItems,
      boolean clearCart,
      String storeId);

  /**
   * Unlike addToCart, addedItems here has no non-null annotation. The stock count is a plain int,
   * and the type sets no range on it.
   */
  io.reactivex.t<CartLine> checkCartItems(
      @NonNull String id,
      List<String> addedItems,
      final int availableItemsInStock,
      boolean updateAddedItems,
      String removeOffers,
      boolean clearCartFirst);
}
