package de.lorbevik.business.android.aldi_at_ahead.utils;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;

/**
 * Null-tolerant reads for the data mappers: the value, or the default when it is null. Not instantiable.
 */
public final class ObjectUtils {

    public static <T> T orDefault(final T value, final T defaultValue) {
        return ValueUtils.firstNonNull(value, defaultValue);
    }

    public static <T> T firstNonNull(final T first, final T second) {
        return ValueUtils.firstNonNull(first, second);
    }

    public static <T, U> T mapOrDefault(final AbstractMapper<U, T> mapper, final U value, final T defaultValue) {
        return ValueUtils.mapNullableOrDefault(mapper, value, defaultValue);
    }

    private ObjectUtils() {
    }
}
