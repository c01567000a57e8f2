package com.melretro.app.sharing;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Marks shared web links as shared from the app.
 */
public final class ShareUrlBuilder {

    static final String PARAM_SOURCE = "utm_source";

    private ShareUrlBuilder() {
    }

    /** Adds utm_source=app to a web link that has no source yet; other text is left as it is. */
    public static String build(String url) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter(PARAM_SOURCE) != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter(PARAM_SOURCE, "app").build().toString();
    }
}
