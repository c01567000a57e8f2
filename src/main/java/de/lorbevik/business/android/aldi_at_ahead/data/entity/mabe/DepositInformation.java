/*
 * Gson-mapped deposit details nested inside a Price. Every field, including the crate quantity, is
 * read and returned as a string, so the prices arrive already formatted for display.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import com.google.gson.annotations.SerializedName;

public class DepositInformation {

    @SerializedName("articleType")
    private String articleType;

    @SerializedName("formattedPriceDepositCrate")
    private String formattedPriceDepositCrate;

    @SerializedName("formattedPriceDepositSingle")
    private String formattedPriceDepositSingle;

    /**
     * A string, not a number: a caller that needs arithmetic must parse it and handle a null or
     * non-numeric value.
     */
    @SerializedName("maximumQuantityForCrate")
    private String maximumQuantityForCrate;


    public String getArticleType() {
        return articleType;
    }

    public String getFormattedPriceDepositCrate() {
        return formattedPriceDepositCrate;
    }

    public String getFormattedPriceDepositSingle() {
        return formattedPriceDepositSingle;
    }

    public String getMaximumQuantityForCrate() {
        return maximumQuantityForCrate;
    }
}
