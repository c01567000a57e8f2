/*
 * Holds five display strings for delivery and returns: headline, description, delivery note,
 * return note and footer. All are set once by the constructor without null checks, and each is
 * read through its own getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns;

public class DeliveryOptionTexts {

    private String headline;
    private String description;
    private String deliveryNote;
    private String returnNote;
    private String footer;

    /**
     * All five parameters are Strings, so call sites must keep this exact order; the compiler
     * cannot catch a swap.
     */
    public DeliveryOptionTexts(String headline, String description, String deliveryNote, String returnNote, String footer) {
        this.headline = headline;
        this.description = description;
        this.deliveryNote = deliveryNote;
        this.returnNote = returnNote;
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }

    public String getDescription() {
        return description;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public String getReturnNote() {
        return returnNote;
    }

    public String getHeadline() {
        return headline;
    }
}
