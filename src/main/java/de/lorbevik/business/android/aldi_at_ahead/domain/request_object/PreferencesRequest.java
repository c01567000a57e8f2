/*
 * Bundles a user id, a contact email and a list of PreferenceRequest entries into one Gson body
 * under userId, contactEmail and preferences. The list reference is stored as passed, without a
 * copy.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.PreferenceRequest;

public class PreferencesRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("preferences")
    private List<PreferenceRequest> preferences;

    public PreferencesRequest(String userId, String contactEmail, List<PreferenceRequest> preferences) {
        this.userId = userId;
        this.contactEmail = contactEmail;
        this.preferences = preferences;
    }
}
