/*
 * Carries the body of a back-in-stock reminder request, with Gson names set by @SerializedName.
 * The reminder type, both notification flags and OSType keep fixed values. Only notificationType
 * and registrationToken come from the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType;

/**
 * Data object that shall be provided as a parameter toward back In Stock Reminders.
 */

public class BackInStockReminderRequest {

    // STATIC PARAMETERS

    @SerializedName("reminderType")
    private String reminderType = "Back-in-stock";

    @SerializedName("emailNotificationEnabled")
    private boolean emailNotificationEnabled = true;

    @SerializedName("pushNotificationEnabled")
    private boolean pushNotificationEnabled = true;

    @SerializedName("OSType")
    private String osType = "Android";

    // VARIABLE PARAMETERS

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("registrationToken")
    private String registrationToken;

    /**
     * Takes notificationType from registrationType.getName(), so a null registrationType throws
     * NullPointerException here. The class has no accessors, so the fields are reachable only
     * through reflection such as Gson's.
     */
    public BackInStockReminderRequest(
            final RegistrationType registrationType,
            @NonNull final String registrationToken) {
        notificationType = registrationType.getName();
        this.registrationToken = registrationToken;
    }
}
