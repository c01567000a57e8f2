package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Boolean utility class.
 */
public final class BooleanUtils {
    /**
     * Convert a {@code boolean} value to {@code String}.
     *
     * @param value {@code boolean} value.
     * @return The {@code boolean} as a {@code String}.
     */
    @NonNull
    public static String booleanToString(final boolean value) {
        return Boolean.toString(value);
    }

    /**
     * Parse a {@code String} to a {@code boolean} value. If the given
     * {@code String} is {@code null}, returns {@code false}.
     *
     * @param value {@code String} to be parsed.
     * @return The parsed {@code boolean} value.
     */
    public static boolean parseBoolean(@Nullable final String value) {
        // Matching ignores case, so "TRUE" gives true, and null gives false without throwing.
        return Boolean.parseBoolean(value);
    }

    /**
     * Parse a {@code String} to a {@code boolean} value. If the given
     * {@code String} is null or empty, returns the default value.
     *
     * @param value        {@code String} to be parsed.
     * @param defaultValue {@code boolean} default value.
     * @return The parsed {@code boolean} value or {@code defaultValue}.
     */
    public static boolean parseBooleanOrDefault(
            @Nullable String value, boolean defaultValue) {
        // Only input the check treats as null or empty gets the default. Any other text that is
        // not "true" in some letter case, such as "yes" or " true", returns false.
        return StringUtils.isNullOrEmpty(value) ? defaultValue : parseBoolean(value);
    }

    /**
     * Convert a {@code String} to lower case.
     *
     * @param value {@code String} to be converted.
     * @return The {@code String} as lower case.
     */
    @NonNull
    public static String toLowerCase(@NonNull final String value) {
        // A fixed locale keeps the result the same on every device. Under a Turkish default
        // locale, "I" would become a dotless "ı".
        return value.toLowerCase(Locale.US);
    }
}
