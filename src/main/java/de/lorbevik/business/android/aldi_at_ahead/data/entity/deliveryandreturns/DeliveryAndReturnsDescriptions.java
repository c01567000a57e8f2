package de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the dropship delivery section, in the order they are shown.
 */
public class DeliveryAndReturnsDescriptions {
    @SerializedName("introductive_description")
    private String introductiveDescription;
    @SerializedName("from_and_to_description")
    private String fromAndToDescription;
    @SerializedName("from_description")
    private String fromDescription;
    @SerializedName("intermediate_description")
    private String intermediateDescription;
    @SerializedName("plenary_description")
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
