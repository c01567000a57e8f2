/*
 * Holds the four text blocks of a delivery-and-returns section: a headline, a delivery text, a
 * return text and a footnote.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.deliveryandreturns;

public class DeliveryAndReturns {
    private String headline;
    private String deliveryText;
    private String returnText;
    private String footnote;

    /**
     * Values are set once here and there are no setters, so an instance stays unchanged after
     * construction.
     */
    public DeliveryAndReturns(String headline, String deliveryText, String returnText, String footnote) {
        this.headline = headline;
        this.deliveryText = deliveryText;
        this.returnText = returnText;
        this.footnote = footnote;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    public String getReturnText() {
        return returnText;
    }

    public String getHeadline() {
        return headline;
    }
}
