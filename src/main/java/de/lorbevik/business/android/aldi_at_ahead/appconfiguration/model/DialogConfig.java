/*
 * Gson model under ValidationConfig.ui, holding a launch string and a display-dialog flag that is
 * false when its key is missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

public class DialogConfig {

    @SerializedName("launch")
    String launch;
    @SerializedName("display-dialog")
    boolean displayDialog;

    public String getLaunch() {
        return launch;
    }

    public boolean isDisplayDialog() {
        return displayDialog;
    }
}
