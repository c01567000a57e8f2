/*
 * Tests whether a URL begins with any of the given prefixes.
 */
package com.melretro.app.browser;

import android.text.TextUtils;

import javax.inject.Inject;

/**
 * Matches a URL against a list of URL prefixes.
 */
public class UrlMatcher {

    @Inject
    public UrlMatcher() {
    }

    /**
     * For example, prefixes {"", "abc"} and URL "abcdef" give true. A null array or an empty URL
     * gives false.
     */
    public boolean matches(String[] prefixes, String url) {
        if (prefixes == null || TextUtils.isEmpty(url)) {
            return false;
        }
        for (String prefix : prefixes) {
            // Empty prefixes are skipped; otherwise the empty string would match every URL.
            if (!TextUtils.isEmpty(prefix) && url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
