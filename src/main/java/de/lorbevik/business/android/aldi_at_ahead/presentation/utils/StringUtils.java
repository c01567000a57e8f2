/*
 * Regex, format and fallback helpers for strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    public static boolean matchesRegex(final String regex, String other) {
        // A null or empty regex gives false; matches() needs the whole of other to match.
        if (regex != null && regex.length() > 0) {
            return Pattern.compile(regex).matcher(other).matches();
        }
        return false;
    }

    public static String formatIfDifferent(final String format, final String format2, String a, String b) {
        // Equality is checked after trimming, so "1 kg" and " 1 kg " use format2 with a only.
        if (a.trim().contentEquals(b.trim())) {
            return String.format(format2, a);
        }
        return String.format(format, a, b);
    }

    public static String firstNonEmpty(String a, String b) {
        // Returns b unless it is null or empty.
        return !TextUtils.isEmpty(b) ? b : a;
    }
}
