package de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery and returns content: the dropship texts, the per-product delivery qualifiers and the
 * time of the last change, which is sent back as modifiedDate on the next request.
 */
public class DeliveryAndReturns {
    @SerializedName("lastModified")
    private Long lastModifiedTimestamp;
    @SerializedName("dropshipDeliveryAndReturns")
    private DeliveryAndReturnsDescriptions dropshipDeliveryAndReturnsEntity;
    @SerializedName("productDeliveryAndReturns")
    private DeliveryQualifierList productDeliveryAndReturnsEntities;

    public Long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public DeliveryAndReturnsDescriptions getDropshipDeliveryAndReturnsEntity() {
        return dropshipDeliveryAndReturnsEntity;
    }

    public DeliveryQualifierList getProductDeliveryAndReturnsEntities() {
        return productDeliveryAndReturnsEntities;
    }
}
