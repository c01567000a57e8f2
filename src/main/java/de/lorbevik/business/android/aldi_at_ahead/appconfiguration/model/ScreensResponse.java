/*
 * Gson wrapper for a screens array of ScreenConfig, which defaults to an empty list when the key
 * is absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreensResponse {

    @SerializedName("screens")
    ArrayList<ScreenConfig> screens = new ArrayList<>();

    public ArrayList<ScreenConfig> getScreens() {
        return screens;
    }
}
