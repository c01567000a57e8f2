/*
 * Declares the cart calls. Reads return a summary or a flag once, and changes return a Completable
 * that signals only completion or failure. The item count is an Observable, so it can emit many
 * values over time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.checkout.CheckoutInfo;

public interface CartRepository {
  io.reactivex.Completable removeItem(String productId);

  io.reactivex.Single<CartSummary> getCart();

  io.reactivex.Single<Boolean> isCartEmpty();

  io.reactivex.Completable clearCart();

  /**
   * This is the only member here that can emit more than once, so subscribers keep receiving
   * counts until they dispose.
   */
  io.reactivex.Observable<Integer> observeCartCount();

  io.reactivex.Single<CartSummary> refreshCart();

  io.reactivex.Single<CheckoutInfo> getCheckoutSummary();

  /**
   * The id and the added-items list must be non-null. The store id carries no annotation.
   */
  io.reactivex.Completable deleteCartItem(
      @NonNull String id,
      @NonNull final List<String> addedItems,
      boolean clearCart,
      String storeId);

  /**
   * Unlike deleteCartItem, addedItems here has no non-null annotation. The stock count is a plain int,
   * and the type sets no range on it.
   */
  io.reactivex.Single<CartLine> checkCartItems(
      @NonNull String id,
      List<String> addedItems,
      final int availableItemsInStock,
      boolean updateAddedItems,
      String removeOffers,
      boolean clearCartFirst);
}
