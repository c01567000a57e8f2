/*
 * Bundles delivery texts, a list of DeliveryDetail return options and a deadline, all set by the
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns;

import java.util.List;

public class DeliveryAndReturnsInfo {

    private DeliveryOptionTexts delivery;
    private List<DeliveryDetail> returnOptions;
    /**
     * A boxed Long, so null is accepted here as well as a number.
     */
    private Long deadline;

    public DeliveryAndReturnsInfo(DeliveryOptionTexts delivery, List<DeliveryDetail> returnOptions, Long deadline) {
        this.delivery = delivery;
        this.returnOptions = returnOptions;
        this.deadline = deadline;
    }

    public DeliveryOptionTexts getDelivery() {
        return delivery;
    }

    public List<DeliveryDetail> getReturnOptions() {
        return returnOptions;
    }
}
