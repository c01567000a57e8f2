package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

/**
 * One language the app can switch to: its code, its label in the language list, and the title and
 * save button texts of the language screen in that language.
 */
public class AppConfiguration {

    @NonNull
    private final String languageCode;
    @NonNull
    private final String languageLabel;
    @NonNull
    private final String titleLabel;
    @NonNull
    private final String saveCtaLabel;

    public AppConfiguration(@NonNull String languageCode, @NonNull String languageLabel,
                            @NonNull String titleLabel, @NonNull String saveCtaLabel) {
        this.languageCode = languageCode;
        this.languageLabel = languageLabel;
        this.titleLabel = titleLabel;
        this.saveCtaLabel = saveCtaLabel;
    }

    @NonNull
    public String getLanguageCode() {
        return languageCode;
    }

    @NonNull
    public String getLanguageLabel() {
        return languageLabel;
    }

    @NonNull
    public String getTitleLabel() {
        return titleLabel;
    }

    @NonNull
    public String getSaveCtaLabel() {
        return saveCtaLabel;
    }
}
