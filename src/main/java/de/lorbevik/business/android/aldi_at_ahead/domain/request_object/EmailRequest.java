/*
 * Wraps one email address for Gson, serialized under the JSON key user rather than email.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Request object carrying a user's email.
 */

public class EmailRequest {

    @SerializedName("user")
    private String email;

    public EmailRequest(@NonNull String email) {
        this.email = email;
    }
}
