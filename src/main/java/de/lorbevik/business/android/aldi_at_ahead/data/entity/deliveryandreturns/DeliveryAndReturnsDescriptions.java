/*
 * Gson fills each private String field from the key of its SerializedName annotation, and the
 * field stays null when the key is absent; the getters return the stored text unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the dropship delivery section, in the order they are shown.
 */
public class DeliveryAndReturnsDescriptions {
    @SerializedName("introductiveDescription")
    private String introductiveDescription;
    @SerializedName("fromAndToDescription")
    private String fromAndToDescription;
    @SerializedName("fromDescription")
    private String fromDescription;
    @SerializedName("intermediateDescription")
    private String intermediateDescription;
    /**
     * Gson matches this key character by character against the payload, so its spelling must stay
     * as it is.
     */
    @SerializedName("plannearyDescription")
    private String plannearyDescription;

    public String getIntroductiveDescription() {
        return introductiveDescription;
    }

    public String getFromAndToDescription() {
        return fromAndToDescription;
    }

    public String getFromDescription() {
        return fromDescription;
    }

    public String getIntermediateDescription() {
        return intermediateDescription;
    }

    public String getPlannearyDescription() {
        return plannearyDescription;
    }
}
