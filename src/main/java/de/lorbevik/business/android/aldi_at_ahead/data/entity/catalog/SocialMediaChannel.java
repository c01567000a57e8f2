package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped code/url pair. Both getters return null when their keys are missing, despite having
 * no annotation.
 */
public class SocialMediaChannel {

    @SerializedName("code")
    private String code;
    @SerializedName("url")
    private String url;

    /**
     * returns the code identifier.
     */
    public String getCode() {
        return code;
    }

    /**
     * returns the url of the social media page.
     */
    public String getUrl() {
        return url;
    }
}
