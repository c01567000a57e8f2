/*
 * Fills delivery text templates with sale dates and a delivery period. The caller first sets the
 * public date and period fields and then calls map. map replaces the bracketed placeholders in the
 * delivery description, delivery note and footer, then returns those texts together with the
 * headline and the return note.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.deliveryandreturns;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.deliveryandreturns.DeliveryAndReturns;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class DeliveryAndReturnsMapper extends BaseMapper<DeliveryAndReturnsInfo, DeliveryAndReturns> {

    /**
     * String.replace matches these placeholders literally and replaces every occurrence, not just
     * the first.
     */
    public final String fromDatePlaceholder = "[On-Sale-Date-From]";
    public final String toDatePlaceholder = "[On-Sale-Date-To]";
    public final String timePeriodPlaceholder = "[Delivery-Time-Period]";
    /**
     * map reads these fields, so they must be set before each call. The result depends on
     * their values at that moment.
     */
    public String onSaleDateFrom, onSaleDateTo, deliveryTimePeriod;

    @Inject
    public DeliveryAndReturnsMapper() {
        super();
    }

    @NonNull
    @Override
    public DeliveryAndReturns map(@NonNull DeliveryAndReturnsInfo deliveryInfo) {
        // With both dates set, the description is used and both placeholders are replaced. With
        // only the start date set, the delivery note is used and only its start placeholder is
        // replaced. Without a start date the text is empty, even when an end date is set.
        String deliveryText = !TextUtils.isEmpty(onSaleDateTo) && !TextUtils.isEmpty(onSaleDateFrom)
                ? deliveryInfo.getDelivery().getDescription().replace(fromDatePlaceholder, onSaleDateFrom)
                .replace(toDatePlaceholder, onSaleDateTo)
                : (!TextUtils.isEmpty(onSaleDateFrom) && TextUtils.isEmpty(onSaleDateTo)
                ? deliveryInfo.getDelivery().getDeliveryNote().replace(fromDatePlaceholder, onSaleDateFrom)
                : "");
        // Without a time period the footer is left empty instead of being shown with the raw
        // placeholder.
        String footNote = !TextUtils.isEmpty(deliveryTimePeriod)
                ? deliveryInfo.getDelivery().getFooter().replace(timePeriodPlaceholder, deliveryTimePeriod)
                : "";

        return new DeliveryAndReturns(
                deliveryInfo.getDelivery().getHeadline(),
                deliveryText,
                deliveryInfo.getDelivery().getReturnNote(),
                footNote
        );
    }
}
