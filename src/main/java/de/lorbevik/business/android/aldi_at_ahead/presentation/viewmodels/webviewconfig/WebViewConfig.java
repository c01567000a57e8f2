/*
 * Bundles what a web view screen needs: a URL, a title and subtitle, and flags for showing a
 * toolbar and allowing JavaScript. It implements Serializable and holds only String and boolean
 * fields, so it can be put into a Bundle or Intent extra as one value.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class WebViewConfig implements Serializable {

    @NonNull
    private final String title;
    @NonNull
    private final String subtitle;
    @NonNull
    private final String url;
    private final boolean showToolbar;
    private final boolean allowJavascript;

    public WebViewConfig(String title, String subtitle, @NonNull String url, boolean showToolbar, boolean allowJavascript) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.showToolbar = showToolbar;
        this.allowJavascript = allowJavascript;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public boolean isAllowJavascript() {
        return allowJavascript;
    }
}
