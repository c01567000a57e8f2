/*
 * Holds one short link entry with its short URL, a name and a code, all strings read from the JSON
 * keys of the same names.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.shorturl;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ShortUrl {

    @SerializedName("shortUrl")
    private String shortUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getShortUrl() {
        return shortUrl;
    }
}
