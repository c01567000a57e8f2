/*
 * Converts a Cart into a CartSummary, copying the code, unit count, GUID, timestamp and amendment
 * mode, and delegating the price and the entries to the injected mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.Cart;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartSummary;

import javax.inject.Inject;

/**
 * Responsible for mapping DTO {@link Cart} to Domain {@link CartSummary}.
 */
public class CartDataMapper extends AbstractMapper<Cart, CartSummary> {

    private CartEntryDataMapper cartEntryDataMapper;

    private PriceMapper priceDataMapper;

    @Inject
    public CartDataMapper(CartEntryDataMapper cartEntryDataMapper, PriceMapper priceDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public CartSummary map(@NonNull Cart cart) {
        // Entries go through CartEntryDataMapper.mapAll, which yields an empty list for null
        // entries and keeps only entries whose content type is PRODUCT, so the summary can hold
        // fewer lines than the cart has entries.
        return new CartSummary(cart.getCode(),
                cart.getUnitsCount(),
                priceDataMapper.map(cart.getPrice()),
                cartEntryDataMapper.mapAll(cart.getEntries()),
                cart.getGuid(),
                cart.getTimeStamp(),
                cart.getAmendmentMode());
    }

}
