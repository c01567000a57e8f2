/*
 * Builds a DeliveryAndReturnsInfo from a DeliveryAndReturns entity in three parts. The dropship
 * descriptions become DeliveryOptionTexts, the product qualifier list becomes DeliveryDetail
 * items, and the last-modified timestamp is passed through unchanged. mapItem calls the two
 * private helpers, which share no state, so their order does not matter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturnsDescriptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifier;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryQualifierList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryOptionTexts;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeliveryAndReturnsMapper extends AbstractMapper<DeliveryAndReturns, DeliveryAndReturnsInfo> {
    
    /**
     * Each of the five description texts falls back to an empty string through firstNonNull. The
     * descriptions object itself is dereferenced directly, so the caller must pass a non-null one.
     */
    private DeliveryOptionTexts mapDeliveryInfo(DeliveryAndReturnsDescriptions deliverTextData) {
        return new DeliveryOptionTexts(
                ValueUtils.firstNonNull(deliverTextData.getIntroductiveDescription(), ""),
                ValueUtils.firstNonNull(deliverTextData.getFromAndToDescription(), ""),
                ValueUtils.firstNonNull(deliverTextData.getFromDescription(), ""),
                ValueUtils.firstNonNull(deliverTextData.getIntermediateDescription(), ""),
                ValueUtils.firstNonNull(deliverTextData.getPlannearyDescription(), "")
        );
    }
    
    /**
     * Returns an empty list when the qualifier list is missing; otherwise it keeps, in input
     * order, only the qualifiers that carry an identifier.
     */
    private List<DeliveryDetail> mapReturnItems(DeliveryQualifierList deliveryQualifierList) {
        if (deliveryQualifierList == null) {
            return new ArrayList<>();
        }
        List<DeliveryDetail> deliveryDetails = new ArrayList<>();
        for (DeliveryQualifier delivery : deliveryQualifierList.getDelivery()) {
            
            // TextUtils.isEmpty counts both null and "" as empty, so a qualifier without an
            // identifier produces no DeliveryDetail at all.
            if (! TextUtils.isEmpty(delivery.getDeliveryQualifierIdentifier())) {
                // The title is passed as is and may be null. The price defaults to "0.0" and is
                // trimmed, so " 4.99 " becomes "4.99". The remaining texts fall back to "".
                DeliveryDetail deliveryDetail = new DeliveryDetail(
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierIcon(), ""),
                        delivery.getDeliveryQualifierTitle(),
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierPrice(), "0.0").trim(),
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierDescription(), ""),
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierReadMoreTitle(), ""),
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierReadMoreUrl(), ""),
                        ValueUtils.firstNonNull(delivery.getPriceFormattedValue(), ""),
                        ValueUtils.firstNonNull(delivery.getDeliveryQualifierIdentifier(), "")
                
                );
                deliveryDetails.add(deliveryDetail);
            }
        }
        return deliveryDetails;
        
    }
    
    @NonNull
    @Override
    public DeliveryAndReturnsInfo mapItem(@NonNull DeliveryAndReturns deliveryAndReturns) {
        // mapReturnItems handles a null product list, but mapDeliveryInfo needs the dropship
        // entity to be present.
        return new DeliveryAndReturnsInfo(
                mapDeliveryInfo(deliveryAndReturns.getDropshipDeliveryAndReturnsEntity()),
                mapReturnItems(deliveryAndReturns.getProductDeliveryAndReturnsEntities()),
                deliveryAndReturns.getLastModifiedTimestamp()
        );
    }
    
    @Inject
    public DeliveryAndReturnsMapper() {
    }
}
