/*
 * Gson fills each field from the snake_case key given in its SerializedName annotation, so the
 * Java field names may change but the key strings must stay as they are. An absent key leaves its
 * field null, and no getter converts or checks a value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery option (parcel, freight, ...) with its price and a read-more link.
 */
public class DeliveryQualifier {
    @SerializedName("delivery_qualifier_identifier")
    private String deliveryQualifierIdentifier;
    @SerializedName("delivery_qualifier_icon")
    private String deliveryQualifierIcon;
    @SerializedName("delivery_qualifier_title")
    private String deliveryQualifierTitle;
    /**
     * The price arrives as text, alongside price_formatted_value; both are returned exactly as the
     * payload sent them, with no parsing or formatting here.
     */
    @SerializedName("delivery_qualifier_price")
    private String deliveryQualifierPrice;
    @SerializedName("delivery_qualifier_description")
    private String deliveryQualifierDescription;
    @SerializedName("delivery_qualifier_read_more_title")
    private String deliveryQualifierReadMoreTitle;
    /**
     * Returned unchecked, so it may be null or any text the payload holds.
     */
    @SerializedName("delivery_qualifier_read_more_url")
    private String deliveryQualifierReadMoreUrl;
    @SerializedName("price_formatted_value")
    private String priceFormattedValue;

    public String getDeliveryQualifierIdentifier() {
        return deliveryQualifierIdentifier;
    }

    public String getDeliveryQualifierIcon() {
        return deliveryQualifierIcon;
    }

    public String getDeliveryQualifierTitle() {
        return deliveryQualifierTitle;
    }

    public String getDeliveryQualifierPrice() {
        return deliveryQualifierPrice;
    }

    public String getDeliveryQualifierDescription() {
        return deliveryQualifierDescription;
    }

    public String getDeliveryQualifierReadMoreTitle() {
        return deliveryQualifierReadMoreTitle;
    }

    public String getDeliveryQualifierReadMoreUrl() {
        return deliveryQualifierReadMoreUrl;
    }

    public String getPriceFormattedValue() {
        return priceFormattedValue;
    }
}
