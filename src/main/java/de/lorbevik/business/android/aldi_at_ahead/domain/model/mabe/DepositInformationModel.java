package de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe;

import androidx.annotation.NonNull;

/**
 * Deposit of a product: the article type shown as deposit text, the formatted single and crate
 * deposit and the maximum quantity per crate. The single deposit price is the only value that
 * changes after construction (PriceMapper prefixes it with the currency).
 */
public class DepositInformationModel {

    /**
     * No deposit: every value is "".
     */
    public static final DepositInformationModel EMPTY = new DepositInformationModel("", "", "", "");

    /**
     * Used where a view model was given no deposit at all.
     */
    public static final DepositInformationModel DEFAULT = new DepositInformationModel("", "", "", "");

    @NonNull
    private final String depositType;
    @NonNull
    private String depositPrice;
    @NonNull
    private final String crateDepositPrice;
    @NonNull
    private final String maximumQuantityForCrate;

    public DepositInformationModel(@NonNull String depositType,
                                   @NonNull String depositPrice,
                                   @NonNull String crateDepositPrice,
                                   @NonNull String maximumQuantityForCrate) {
        this.depositType = depositType;
        this.depositPrice = depositPrice;
        this.crateDepositPrice = crateDepositPrice;
        this.maximumQuantityForCrate = maximumQuantityForCrate;
    }

    @NonNull
    public String getDepositType() {
        return depositType;
    }

    /**
     * The deposit text the item layouts show next to the price: the article type.
     */
    @NonNull
    public String getDepositText() {
        return depositType;
    }

    @NonNull
    public String getText() {
        return depositType;
    }

    @NonNull
    public String getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(@NonNull String depositPrice) {
        this.depositPrice = depositPrice;
    }

    @NonNull
    public String getDepositAmount() {
        return depositPrice;
    }

    @NonNull
    public String getTextDepositValue() {
        return depositPrice;
    }
}
