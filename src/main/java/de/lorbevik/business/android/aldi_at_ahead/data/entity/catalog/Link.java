/*
 * Gson-mapped link with a name, a code and a url, each of which may be null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Link {

    @Nullable
    @SerializedName("name")
    private String name;

    @Nullable
    @SerializedName("code")
    private String code;

    @Nullable
    @SerializedName("url")
    private String url;

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
