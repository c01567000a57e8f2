package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.Nullable;

/**
 * String utility class.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Check whether a {@code String} is {@code null} or has no characters.
     *
     * @param value {@code String} to be checked.
     * @return {@code true} if the value is {@code null} or empty.
     */
    public static boolean isNullOrEmpty(@Nullable final String value) {
        return value == null || value.isEmpty();
    }
}
