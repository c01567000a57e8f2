/*
 * Copies four fields of a DepositInformation entity into a DepositInformationModel: article type,
 * the single and crate deposit prices, and the crate maximum quantity. Any field that is null
 * becomes an empty string. PriceMapper reaches this mapper through
 * ValueUtils.mapNullableOrDefault.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.DepositInformation;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class DepositInformationMapper extends AbstractMapper<DepositInformation, DepositInformationModel> {
    
    @NonNull
    @Override
    public DepositInformationModel mapItem(@NonNull DepositInformation data) {
        // The maximum crate quantity stays a string, so no number parsing or range check happens
        // here.
        return new DepositInformationModel(
                ValueUtils.firstNonNull(data.getArticleType(), ""),
                ValueUtils.firstNonNull(data.getFormattedPriceDepositSingle(), ""),
                ValueUtils.firstNonNull(data.getFormattedPriceDepositCrate(), ""),
                ValueUtils.firstNonNull(data.getMaximumQuantityForCrate(), "")
        );
    }
    
    @Inject
    public DepositInformationMapper() {
        // no op
    }
}
