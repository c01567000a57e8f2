/*
 * Converts a PriceInfo into a ProductPricing and maps its optional deposit information with the
 * injected DepositInformationMapper. Missing text fields become empty strings or placeholder
 * messages, and missing numbers become 0.0.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductPricing;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ProductPriceDataMapper extends AbstractMapper<PriceInfo, ProductPricing> {

    @NonNull
    private final DepositInformationMapper depositInformationDataMapper;

    @Inject
    public ProductPriceDataMapper(@NonNull DepositInformationMapper depositInformationDataMapper) {
        this.depositInformationDataMapper = depositInformationDataMapper;
    }

    @NonNull
    @Override
    public ProductPricing map(@NonNull PriceInfo priceInfo) {
        // Both branches fill the same twelve constructor arguments, but only this one reads the
        // source. The currency ISO code and the unit are passed through as given and may be null.
        if (priceInfo != null) {
            return new ProductPricing(
                    priceInfo.getCurrencyIso(),
                    ValueUtils.firstNonNull(priceInfo.getCurrency(), ""),
                    ValueUtils.firstNonNull(priceInfo.getFormattedValue(), "Missing formattedValue"),
                    ValueUtils.firstNonNull(priceInfo.getPriceType(), "Missing priceType"),
                    priceInfo.getUnit(),
                    ValueUtils.firstNonNull(priceInfo.getValue(), 0.0),
                    ValueUtils.firstNonNull(priceInfo.getComparisonPriceUnit(), 0.0),
                    ValueUtils.firstNonNull(priceInfo.getFormattedOriginalPrice(), ""),
                    ValueUtils.firstNonNull(priceInfo.getFormattedFuturePrice(), ""),
                    ValueUtils.firstNonNull(priceInfo.getFormattedPriceReferenced(), ""),
                    ValueUtils.firstNonNull(priceInfo.getAmount(), 0.0),
                    ValueUtils.mapNullableOrDefault(depositInformationDataMapper, priceInfo.getDepositInformationEntity(), DepositInformationModel.EMPTY)
            );
        }

        // A null PriceInfo produces placeholder pricing with zero amounts, empty strings, the same
        // "Missing formattedValue" and "Missing priceType" texts used as fallbacks above, and
        // DepositInformationModel.EMPTY. Callers therefore get an object instead of null.
        return new ProductPricing("",
                "",
                "Missing formattedValue",
                "Missing priceType",
                "",
                0.0,
                0.0,
                "",
                "",
                "",
                0.0,
                DepositInformationModel.EMPTY);
    }
}
