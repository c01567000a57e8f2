/*
 * Turns an item label into a listing filter parameter, with the label's secondary value as the
 * first argument and its primary value as the second.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

/**
 * Mapper for preiskick listing items.
 */
public class PreiskickListingMapper extends BaseMapper<ItemLabel, FilterParam> {

    /**
     * Has no dependencies; the annotation lets the injector build it.
     */
    @Inject
    public PreiskickListingMapper() {
    }

    @NonNull
    @Override
    public FilterParam map(@NonNull ItemLabel details) {
        return new FilterParam(
                details.getSecondary(),
                details.getPrimary()
        );
    }
}
