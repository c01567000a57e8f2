/*
 * Gson-mapped price record for a product or variant. It holds numeric values next to
 * ready-formatted strings for the current, future, was, reference, UVP and deposit prices. The
 * getters return fields exactly as read, with no conversion or formatting in this class. Deposit
 * detail sits in a nested DepositInformation object reached through getDepositInformation.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Price {

    @SerializedName("currency")
    private String currency;

    @SerializedName("currencyIso")
    private String currencyIso;

    @SerializedName("deposit")
    private Double deposit;

    @SerializedName("depositFormattedValue")
    private String depositFormattedValue;

    /**
     * The field name differs from its getter name, getDepositInformation. Only the annotation ties
     * it to the JSON key, so renaming the field leaves the mapping intact.
     */
    @SerializedName("depositInformation")
    private DepositInformation depositInformationEntity;

    @SerializedName("formattedFuturePrice")
    private String formattedFuturePrice;

    @SerializedName("formattedPreiskickComparisonPrice")
    private String formattedPreiskickComparisionPrice;

    @SerializedName("formattedPreiskickWasPrice")
    private String formattedPreiskickWasPrice;

    @SerializedName("formattedPriceReferenced")
    private String formattedPriceReferenced;

    /**
     * Read as a JSON array of strings, not a single string. Like the other list fields, it stays
     * null when the key is absent.
     */
    @SerializedName("formattedUvp")
    private List<String> formattedUvp;

    @SerializedName("formattedValue")
    private String formattedValue;

    /**
     * The Java name drops the V2 suffix of the JSON key. Only the annotation decides which key is
     * read, so changing the key means editing the annotation, not the field name.
     */
    @SerializedName("formattedWasPriceV2")
    private List<String> formattedWasPrice;

    @SerializedName("formattedWasPriceLast30Days")
    private List<String> formattedWasPriceLast30Days;

    @SerializedName("formattedWasPriceLastCampaign")
    private List<String> formattedWasPriceLastCampaign;

    @SerializedName("formattedWasPriceLastCampaignDateFrom")
    private String formattedWasPriceLastCampaignDateFrom;

    @SerializedName("futurePrice")
    private Double futurePrice;

    @SerializedName("originalPrice")
    private Double originalPrice;

    /**
     * The field name orders its words differently from the JSON key formattedPreiskickPrice. The
     * annotation sets the key, and the getter follows the field name.
     */
    @SerializedName("formattedPreiskickPrice")
    private String preiskickFormattedPrice;

    @SerializedName("priceReferenced")
    private double priceReferenced;

    @SerializedName("priceType")
    private String priceType;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the key is missing.
     * Unboxing it into a boolean while it is null throws NullPointerException.
     */
    @SerializedName("taxIncluded")
    private Boolean taxIncluded;

    @SerializedName("unit")
    private String unit;

    @SerializedName("unitReferenced")
    private String unitReferenced;

    /**
     * A boxed Double, so a missing key leaves null instead of 0.0. getValue returns it boxed, and
     * unboxing a null into a double throws NullPointerException.
     */
    @SerializedName("value")
    private Double value;

    /**
     * A numeric list read from a JSON array. getWasPrice returns it as is and may return null, as
     * its annotation states.
     */
    @SerializedName("wasPrice")
    private List<Double> wasPrice;

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @NonNull
    public String getCurrencyIso() {
        return currencyIso;
    }

    public String getDepositFormattedValue() {
        return depositFormattedValue;
    }

    public DepositInformation getDepositInformation() {
        return depositInformationEntity;
    }

    public String getFormattedFuturePrice() {
        return formattedFuturePrice;
    }

    public String getFormattedPreiskickComparisonPrice() {
        return formattedPreiskickComparisionPrice;
    }

    public String getPreiskickFormattedPrice() {
        return preiskickFormattedPrice;
    }

    public String getFormattedPreiskickWasPrice() {
        return formattedPreiskickWasPrice;
    }


    public String getFormattedPriceReferenced() {
        return formattedPriceReferenced;
    }

    public List<String> getFormattedUvp() {
        return formattedUvp;
    }

    @NonNull
    public String getFormattedValue() {
        return formattedValue;
    }

    public List<String> getFormattedWasPrice() {
        return formattedWasPrice;
    }

    public List<String> getFormattedWasPriceLast30Days() {
        return formattedWasPriceLast30Days;
    }

    public List<String> getFormattedWasPriceLastCampaign() {
        return formattedWasPriceLastCampaign;
    }

    public String getFormattedWasPriceLastCampaignDateFrom() {
        return formattedWasPriceLastCampaignDateFrom;
    }

    @NonNull
    public String getPriceType() {
        return priceType;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    @Nullable
    public String getUnitReferenced() {
        return unitReferenced;
    }

    @NonNull
    public Double getValue() {
        return value;
    }

    @Nullable
    public List<Double> getWasPrice() {
        return wasPrice;
    }
}
