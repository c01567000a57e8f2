/*
 * Groups the texts of a delivery-and-returns section: a heading, a delivery title and description,
 * a returns title and description, a footnote and a link. Values are given once to the constructor
 * and read back unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns;

import androidx.annotation.NonNull;

public class DeliveryAndReturnsInfo {

    /**
     * No setters exist, so these fields keep their constructor values for the object's lifetime.
     */
    @NonNull
    private String title;
    @NonNull
    private String deliveryTitle;
    @NonNull
    private String deliveryDescription;
    @NonNull
    private String returnsTitle;
    @NonNull
    private String returnsDescription;
    @NonNull
    private String footnote;
    @NonNull
    private String link;

    /**
     * All seven parameters are Strings, so swapping two of them still compiles and only shows up
     * as the wrong text on screen; arguments must follow this exact order.
     */
    public DeliveryAndReturnsInfo(@NonNull String title,
                                  @NonNull String deliveryTitle,
                                  @NonNull String deliveryDescription,
                                  @NonNull String returnsTitle,
                                  @NonNull String returnsDescription,
                                  @NonNull String footnote,
                                  @NonNull String link) {
        this.title = title;
        this.deliveryTitle = deliveryTitle;
        this.deliveryDescription = deliveryDescription;
        this.returnsTitle = returnsTitle;
        this.returnsDescription = returnsDescription;
        this.footnote = footnote;
        this.link = link;
    }

    @NonNull
    public String getReturnsTitle() {
        return returnsTitle;
    }

    @NonNull
    public String getLink() {
        return link;
    }

    @NonNull
    public String getReturnsDescription() {
        return returnsDescription;
    }

    @NonNull
    public String getFootnote() {
        return footnote;
    }

    @NonNull
    public String getDeliveryTitle() {
        return deliveryTitle;
    }

    @NonNull
    public String getDeliveryDescription() {
        return deliveryDescription;
    }
}
