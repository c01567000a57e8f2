package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.DepositInformation;

/**
 * Gson-mapped price entry. All fields are object types and stay null when their keys are missing.
 * Amounts are Double, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004.
 */
public class PriceInfo {

    @SerializedName("amount")
    @Nullable
    private Double amount;

    @SerializedName("comparisonPriceUnit")
    @Nullable
    private Double comparisonPriceUnit;

    @SerializedName("currency")
    @Nullable
    private String currency;

    @SerializedName("currencyIso")
    @Nullable
    private String currencyIso;
    @SerializedName("depositInformation")
    private DepositInformation depositInformationEntity;

    /**
     * The formatted* strings come ready-made from the JSON. Nothing in this class derives them
     * from value or amount, so they can disagree with the numbers.
     */
    @SerializedName("formattedFuturePrice")
    @Nullable
    private String formattedFuturePrice;
    @SerializedName("formattedOriginalPrice")
    @Nullable
    private String formattedOriginalPrice;
    @SerializedName("formattedPriceReferenced")
    @Nullable
    private String formattedPriceReferenced;
    @SerializedName("formattedValue")
    @Nullable
    private String formattedValue;
    @SerializedName("priceType")
    @Nullable
    private String priceType;
    @SerializedName("unit")
    @Nullable
    private String unit;
    /**
     * The raw price number, kept separate from formattedValue. Both can be null independently of
     * each other.
     */
    @SerializedName("value")
    @Nullable
    private Double value;

    /**
     * returns the priceInfo amount.
     */
    @Nullable
    public Double getAmount() {
        return amount;
    }

    /**
     * returns the unit referenced price.
     */
    @Nullable
    public Double getComparisonPriceUnit() {
        return comparisonPriceUnit;
    }

    /**
     * returns the currency.
     */
    @Nullable
    public String getCurrency() {
        return currency;
    }

    /**
     * returns the currency iso.
     */
    @Nullable
    public String getCurrencyIso() {
        return currencyIso;
    }

    /**
     * returns an {@link DepositInformation} entity.
     */
    @Nullable
    public DepositInformation getDepositInformationEntity() {
        return depositInformationEntity;
    }

    /**
     * returns a formatted future planned price.
     */
    @Nullable
    public String getFormattedFuturePrice() {
        return formattedFuturePrice;
    }

    /**
     * returns a formatted previous planned price.
     */
    @Nullable
    public String getFormattedOriginalPrice() {
        return formattedOriginalPrice;
    }

    /**
     * returns the price formatted as a referenced price.
     */
    @Nullable
    public String getFormattedPriceReferenced() {
        return formattedPriceReferenced;
    }

    /**
     * returns the price formatted as a fixed price.
     */
    @Nullable
    public String getFormattedValue() {
        return formattedValue;
    }

    /**
     * returns the price type.
     */
    @Nullable
    public String getPriceType() {
        return priceType;
    }

    /**
     * returns the unit.
     */
    @Nullable
    public String getUnit() {
        return unit;
    }

    /**
     * returns the price value.
     */
    @Nullable
    public Double getValue() {
        return value;
    }
}
