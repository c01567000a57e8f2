package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a newsletter preference update: the preference key and the value now stored.
 */
public class UserNewsletterResponse {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
