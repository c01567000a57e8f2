/*
 * Gson maps one user preference JSON object onto these fields, and the getters expose the
 * preference id and the opt-in flag, which stays false when its key is absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserPreference {

    @SerializedName("preferenceID")
    private String preferenceId;

    @SerializedName("preferenceOptin")
    private boolean preferenceOptin;

    @SerializedName("source")
    private String source;

    public String getPreferenceId() {
        return preferenceId;
    }

    public boolean getPreferenceOptin() {
        return preferenceOptin;
    }
}
