/*
 * Carries the display data and target for one navigation menu entry: a key, texts, an icon,
 * enabled and visible flags, a destination string and a WebviewOptions configuration. Every value
 * is set once in the constructor and only read back through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

/**
 * This is a data class representing single navigation menu item also used in case of navigation
 * items.
 */
public class NavigationMenuItem {

    @NonNull
    private final String key;
    @NonNull
    private final String title;
    @NonNull
    private final String subtitle;
    @NonNull
    private final String icon;
    /**
     * The two flags are stored independently; nothing here ties visibility to being enabled, so
     * callers must check each one they need.
     */
    private final boolean enabled;
    private final boolean visible;
    @NonNull
    private String destination;
    @NonNull
    private WebviewOptions configuration;

    public NavigationMenuItem(@NonNull String key,
                              @NonNull String title,
                              @NonNull String subtitle,
                              @NonNull String icon,
                              boolean enabled,
                              boolean visible, String destination, WebviewOptions configuration) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.enabled = enabled;
        this.visible = visible;
        this.destination = destination;
        this.configuration = configuration;
    }

    @NonNull
    public String getDestination() {
        return destination;
    }

    @NonNull
    public String getKey() {
        return key;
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
    public String getIcon() {
        return icon;
    }

    @NonNull
    public WebviewOptions getConfiguration() {
        return configuration;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
