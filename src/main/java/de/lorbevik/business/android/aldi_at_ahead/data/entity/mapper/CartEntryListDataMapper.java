/*
 * Converts a CartUpdateResponse into a CartUpdate that holds the total quantity, the added
 * quantity and the single changed entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.CartUpdate;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Responsible for mapping DTO {@link CartUpdateResponse} to Domain {@link CartUpdate}.
 */
public class CartEntryListDataMapper extends AbstractMapper<CartUpdateResponse, CartUpdate> {

    @NonNull
    private CartEntryDataMapper cartEntryDataMapper;

    @Inject
    public CartEntryListDataMapper(@NonNull CartEntryDataMapper cartEntryDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
    }

    @NonNull
    @Override
    public CartUpdate map(@NonNull CartUpdateResponse cartEntryList) {
        // Only one entry is passed, and through mapNullable rather than mapAll, so the
        // highlighting and service attributes that mapAll adds are not computed for this line.
        return new CartUpdate(cartEntryList.getQuantity(),
                cartEntryList.getQuantityAdded(),
                ValueUtils.mapNullable(cartEntryDataMapper, cartEntryList.getEntry()));
    }
}
