/*
 * Searches the current cart's lines for products whose EAN or title equals the query text,
 * ignoring case. The cart is read through CartManager.observeCart, flattened into the
 * ProductDetails of its entries, filtered, and collected into a list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.productdetails;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class SearchProductsUseCase implements ParamSingleUseCase<String, List<ProductDetails>> {

    @NonNull
    private CartManager cartManager;

    @Inject
    public SearchProductsUseCase(@NonNull CartManager cartManager) {
        this.cartManager = cartManager;
    }

    @NonNull
    @Override
    public Single<List<ProductDetails>> executeWith(@NonNull String text) {
        // The match is whole-field equality rather than a substring test, so the query "milk"
        // matches the title "MILK" but not "Milk 1L". An empty cart, or a cart with no matches,
        // yields an empty list.
        return cartManager.observeCart()
                .flatMapObservable(SearchProductsUseCase::flattenEntries)
                .filter(product -> matchesQuery(text, product))
                .toList();
    }

    private static ObservableSource<ProductDetails> flattenEntries(CartSummary cart) throws Exception {
        return Observable.fromIterable(cart.getEntries()).map(CartLine::getItem);
    }

    private static boolean matchesQuery(String text, ProductDetails product) throws Exception {
        // equalsIgnoreCase returns false for a null argument, so a product with no EAN can still
        // match by its title.
        return text.equalsIgnoreCase(product.getEan()) || text.equalsIgnoreCase(product.getTitle());
    }
}
