/*
 * Gson model whose only content is the ui key, read as a DialogConfig.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

public class ValidationConfig {

    @SerializedName("ui")
    DialogConfig ui;

    public DialogConfig getUi() {
        return ui;
    }
}
