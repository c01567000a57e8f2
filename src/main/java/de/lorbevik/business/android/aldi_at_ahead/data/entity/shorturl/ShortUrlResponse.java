/*
 * Wraps a reply with a data list of ShortUrl entries and an errors list of untyped objects; only
 * data is exposed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.shorturl;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortUrlResponse {

    @SerializedName("data")
    private List<ShortUrl> data;

    @SerializedName("errors")
    private List<Object> errors;

    @Nullable
    public List<ShortUrl> getData() {
        return data;
    }
}
