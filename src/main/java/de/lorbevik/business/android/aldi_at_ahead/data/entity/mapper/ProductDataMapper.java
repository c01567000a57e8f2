/*
 * Converts a ProductOption into a ProductSummary, delegating only the price to the injected
 * PriceMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ProductOption;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * Responsible for mapping from data {@link ProductOption} to model {@link ProductSummary}
 */

public class ProductDataMapper extends AbstractMapper<ProductOption, ProductSummary> {

    @NonNull
    private PriceMapper priceDataMapper;

    @Inject
    public ProductDataMapper(@NonNull PriceMapper priceDataMapper) {
        this.priceDataMapper = priceDataMapper;
    }

    @NonNull
    @Override
    public ProductSummary map(@NonNull ProductOption productOption) {
        // Every field has a fallback: a missing code, name or description becomes an empty string,
        // a missing preselected flag becomes false, and a missing price is replaced by
        // ProductDetails.EMPTY instead of being mapped. CartEntryDataMapper.toProduct builds the
        // same summary shape for related services, but there the preselected flag is always false.
        return new ProductSummary(
                ValueUtils.firstNonNull(productOption.getCode(), ""),
                ValueUtils.firstNonNull(productOption.getName(), ""),
                ValueUtils.mapNullableOrDefault(priceDataMapper, productOption.getPrice(), ProductDetails.EMPTY),
                ValueUtils.firstNonNull(productOption.getDescription(), ""),
                ValueUtils.firstNonNull(productOption.getPreselected(), false)
        );
    }
}
