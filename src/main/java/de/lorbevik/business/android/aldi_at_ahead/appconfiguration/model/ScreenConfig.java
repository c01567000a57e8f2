/*
 * Gson model that pairs a screen_name with its ActionConfig component list, which stays an empty
 * list when the key is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenConfig {
    @SerializedName("screen_name")
    public  String screenName;
    @SerializedName("component")
    public ArrayList<ActionConfig> components = new ArrayList<>();

    public ArrayList<ActionConfig> getComponents() {
        return components;
    }
}
