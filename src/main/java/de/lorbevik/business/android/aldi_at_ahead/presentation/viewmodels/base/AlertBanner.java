/*
 * Describes an alert banner (icon, header and footer text, one button label and three flags) as an
 * object that can only be made through its builder. Callers chain builder(), any setters and
 * build(); values never set keep the builder's defaults of the purple alert icon, empty strings
 * and false flags. The banner has no setters, so changing what is shown means building a new
 * instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import de.lorbevik.business.android.aldi_de.R;

public class AlertBanner extends BaseObservable {

    @DrawableRes
    private int icon;

    private String headerText;

    private String footerText;

    private boolean primaryAction;

    private String buttonText;

    private boolean dismissible;

    private boolean cancellable;

    private AlertBanner(@DrawableRes int icon, String headerText, String footerText, String buttonText, boolean primaryAction, boolean dismissible, boolean cancellable) {
        this.icon = icon;
        this.headerText = headerText;
        this.footerText = footerText;
        this.primaryAction = primaryAction;
        this.buttonText = buttonText;
        this.dismissible = dismissible;
        this.cancellable = cancellable;
    }

    /**
     * Only way to create a banner, since the constructor is private; each call returns a fresh
     * builder holding the default values.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getIcon() {
        return icon;
    }

    public String getFooterText() {
        return footerText;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isPrimaryAction() {
        return primaryAction;
    }

    public String getHeaderText() {
        return headerText;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public static class Builder {

        @DrawableRes
        private int icon;

        private String headerText;

        private String footerText;

        private String buttonText;

        private boolean primaryAction;

        private boolean secondaryAction;

        private boolean built;

        /**
         * Defaults keep every text non-null when its setter is never called: builder().build()
         * yields empty header, footer and button text.
         */
        private Builder() {
            icon = R.drawable.ic_purple_alert;
            headerText = "";
            footerText = "";
            buttonText = "";

            primaryAction = false;
            secondaryAction = false;
            built = false;
        }

        /**
         * Both button setters write the same buttonText, so when both are called the later text
         * wins; this one also sets primaryAction to true, and nothing in the builder sets it back.
         */
        public Builder setPrimaryButtonText(@NonNull String buttonText) {
            this.buttonText = buttonText;
            this.built = false;
            this.primaryAction = true;
            return this;
        }

        /**
         * Sets the secondary flag instead of the primary one; calling both button setters leaves
         * both flags true with one shared label.
         */
        public Builder setSecondaryButtonText(@NonNull String buttonText) {
            this.buttonText = buttonText;
            this.built = false;
            this.secondaryAction = true;
            return this;
        }

        public Builder setHeaderText(@NonNull String headerText) {
            this.headerText = headerText;
            this.built = false;
            return this;
        }

        public Builder setIcon(@DrawableRes int icon) {
            this.icon = icon;
            this.built = false;
            return this;
        }

        public Builder setFooterText(@NonNull String footerText) {
            this.footerText = footerText;
            this.built = false;
            return this;
        }

        public AlertBanner build() {
            return new AlertBanner(icon, headerText, footerText, buttonText, primaryAction, secondaryAction, built);
        }
    }
}
