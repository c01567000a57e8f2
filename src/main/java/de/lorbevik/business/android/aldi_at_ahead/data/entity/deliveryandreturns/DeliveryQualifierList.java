package de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns;

import java.util.List;

/**
 * The delivery qualifiers of a response. The service sends them as an object keyed by
 * qualifier, which DeliveryAndReturnsProductsEntityTypeAdapter turns into this list.
 */
public class DeliveryQualifierList {
    private final List<DeliveryQualifier> delivery;

    public DeliveryQualifierList(List<DeliveryQualifier> delivery) {
        this.delivery = delivery;
    }

    public List<DeliveryQualifier> getDelivery() {
        return delivery;
    }
}
