/*
 * Describes one reminder set on a catalog product: reminder and notification types, the contact
 * data for each channel, and three flags that switch email, SMS and push on or off.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.reminders;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;

public class ProductReminder {

    @SerializedName("product")
    private CatalogItem product;

    @SerializedName("reminderType")
    private String reminderType;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("registrationToken")
    private String registrationToken;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Boxed Booleans, so each flag is null rather than false when the JSON omits it.
     */
    @SerializedName("emailNotificationEnabled")
    private Boolean emailNotificationEnabled;

    @SerializedName("smsNotificationEnabled")
    private Boolean smsNotificationEnabled;

    @SerializedName("pushNotificationEnabled")
    private Boolean pushNotificationEnabled;

    public String getNotificationType() {
        return notificationType;
    }

    public CatalogItem getProduct() {
        return product;
    }
}
