/*
 * Gson model for one page_type entry: a functionality string plus definitions, whose
 * ScreensResponse lists that page type's screen configurations.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

public class PageType {

    @SerializedName("functionality")
    private String functionality;

    @SerializedName("definitions")
    ScreensResponse definitions;
    public ScreensResponse getDefinitions() {
        return definitions;
    }

    public String getFunctionality() {
        return functionality;
    }
}
