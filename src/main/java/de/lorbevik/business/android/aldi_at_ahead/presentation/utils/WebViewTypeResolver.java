/*
 * Maps a web view config to a WebViewType by looking for each type's key inside the config title,
 * with EXTERNAL as the default.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.text.TextUtils;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.webviewconfig.WebViewConfig;

import javax.inject.Inject;

public class WebViewTypeResolver {

    @Inject
    public WebViewTypeResolver() {

    }

    public WebViewType resolveWebViewType(WebViewConfig webViewConfig) {
        // A null config or an empty title resolves to EXTERNAL.
        if (webViewConfig == null || TextUtils.isEmpty(webViewConfig.getTitle())) {
            return WebViewType.EXTERNAL;
        }
        // Checks run in this order and the first key found as a substring wins, so a title holding
        // several keys resolves to the earliest type listed here.
        if (webViewConfig.getTitle().contains(WebViewType.EXTERNAL.getWebViewType())) {
            return WebViewType.EXTERNAL;
        } else if (webViewConfig.getTitle().contains(WebViewType.WITH_NAVIGATION.getWebViewType())) {
            return WebViewType.WITH_NAVIGATION;
        } else if (webViewConfig.getTitle().contains(WebViewType.WITHOUT_NAVIGATION.getWebViewType())) {
            return WebViewType.WITHOUT_NAVIGATION;
        } else if (webViewConfig.getTitle().contains(WebViewType.STANDARD.getWebViewType())) {
            return WebViewType.STANDARD;
        }
        return WebViewType.EXTERNAL;
    }
}
