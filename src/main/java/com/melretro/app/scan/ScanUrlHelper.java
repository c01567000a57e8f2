package com.melretro.app.scan;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks the text of a scanned code as a web address.
 */
public final class ScanUrlHelper {

    private ScanUrlHelper() {
    }

    public static boolean hasScheme(String url) {
        return !TextUtils.isEmpty(Uri.parse(url).getScheme()) && url.contains("://");
    }

    public static String addScheme(String url) {
        return "http://" + url;
    }

    /** True for a web address, with or without its scheme, e.g. "example.com/offer". */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String withScheme = hasScheme(url) ? url : addScheme(url);
        String scheme = Uri.parse(withScheme).getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && Patterns.WEB_URL.matcher(withScheme).matches();
    }
}
