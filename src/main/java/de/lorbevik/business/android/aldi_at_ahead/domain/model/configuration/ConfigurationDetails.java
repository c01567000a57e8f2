/*
 * Carries one configuration item for display: a code, title, subtitle, summary, a premium flag, a
 * label and its WebviewOptions. Every value comes in through the constructor and is read back
 * through getters. No method here changes any value after construction, although only code, title
 * and subtitle are declared final.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

public class ConfigurationDetails {

    @NonNull
    private final String code;

    @NonNull
    private final String title;

    @NonNull
    private final String subtitle;

    @NonNull
    private String summary;

    private boolean premium;

    @NonNull
    private String label;

    @NonNull
    private WebviewOptions source;

    /**
     * The first four parameters are all Strings, so callers must keep the code, title, subtitle,
     * summary order; a swap compiles without complaint.
     */
    public ConfigurationDetails(@NonNull String code,
                                @NonNull String title,
                                @NonNull String subtitle,
                                @NonNull String summary,
                                boolean premium, String label,
                                WebviewOptions source) {

        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.premium = premium;
        this.label = label;
        this.source = source;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored WebviewOptions reference itself, so every holder of this object sees the
     * same options instance.
     */
    @NonNull
    public WebviewOptions getSource() {
        return source;
    }

    public boolean isPremium() {
        return premium;
    }
}
