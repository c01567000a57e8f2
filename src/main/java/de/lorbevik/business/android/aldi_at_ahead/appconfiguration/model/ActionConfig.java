/*
 * Gson model for one entry in ScreenConfig's component list, holding a display flag, a cta_action
 * string, an optional external link and a ValidationConfig that leads on to a DialogConfig.
 */
package de.lorbevik.business.android.aldi_at_ahead.appconfiguration.model;

import com.google.gson.annotations.SerializedName;

public class ActionConfig {
    @SerializedName("name")
    String name;
    @SerializedName("display")
    boolean display;
    @SerializedName("cta_action")
    String ctaAction;
    /**
     * When a key is missing from the JSON, these booleans stay false and the object and string
     * fields stay null, so callers should null-check getValidation.
     */
    @SerializedName("additional_validation_rule")
    boolean additionalValidationRule;
    @SerializedName("validation")
    ValidationConfig validation;

    /**
     * Read from the camel-case key externalPDPLink, unlike the snake-case keys above.
     */
    @SerializedName("externalPDPLink")
    String externalPdpLink;

    public String getCtaAction(){
        return ctaAction;
    }

    public String getExternalPdpLink() {
        return externalPdpLink;
    }

    public String getName(){
        return name;
    }

    public ValidationConfig getValidation() {
        return validation;
    }

    public boolean isAdditionalValidationRule() {
        return additionalValidationRule;
    }

    public boolean isDisplay() {
        return display;
    }
}
