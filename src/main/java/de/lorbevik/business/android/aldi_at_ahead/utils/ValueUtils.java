package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.List;
import java.util.Objects;

/**
 * Static helpers for null-tolerant reads, mapping and parsing. Not instantiable.
 */
public class ValueUtils {

    /**
     * typeObject only selects the type to read: String, Boolean or Integer read from the bundle,
     * and any other type returns typeObject itself. A null bundle or any exception gives null.
     * getBoolean and getInt return false and 0 for missing keys, never null.
     */
    @Nullable
    public static <T> T getBundleValue(final Bundle bundle, final String key, @NonNull final T typeObject) {
        T value = null;
        try {
            if (typeObject instanceof String) {
                value = (T) (bundle != null ? bundle.getString(key) : null);
            } else if (typeObject instanceof Boolean) {
                value = (T) (bundle != null ? (Boolean) bundle.getBoolean(key) : null);
            } else if (typeObject instanceof Integer) {
                value = (T) (bundle != null ? (Integer) bundle.getInt(key) : null);
            } else {
                value = typeObject;
            }
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * The default applies only when the read gives null, that is a null bundle or a missing String
     * key. A missing Boolean or Integer key yields false or 0, not typeObject.
     */
    @NonNull
    public static <T> T getBundleValueOrDefault(final Bundle bundle, final String key, @NonNull final T typeObject) {
        return firstNonNull(getBundleValue(bundle, key, typeObject), typeObject);
    }

    public static <T> T firstNonNull(final T first, final T second) {
        return first == null ? second : first;
    }

    public static <T> T coalesce(final T first, final T second) {
        return firstNonNull(first, second);
    }

    public static <T, U> T transformIfNotNull(final AbstractMapper<U, T> mapper, final U value) {
        return mapNullable(mapper, value);
    }

    /**
     * Converts to dp, subtracts 50 dp, halves, and converts back. At density 2, 300 px becomes 150
     * dp, then 50 dp, then 100 px. Sizes under 50 dp give a negative result.
     */
    public static int scaleDimension(int size) {
       size = pxToDp(size);
       size = ((size - 50) / 2);
       return dpToPx(size);
   }

    /**
     * The cast truncates, so fractional pixels are dropped.
     */
    private static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The cast truncates; at density 3, 10 px gives 3 dp.
     */
    private static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Throws a NullPointerException if the object is null, otherwise returns it.
     *
     * @param value the object to be checked
     */
    @SuppressWarnings("ConstantConditions")
    public static <T> T requireNotNull(final T value) {
        return Objects.requireNonNull(value);
    }

    /**
     * Casts and maps an object so that it can be assigned to the output property without having to cast and check for
     * null. If the objects are null it will return null and not throw any exception.
     *
     * @param mapper The mapper that needs to be used mapping this object
     * @param value  The object that needs to be mapped
     * @return The mapped object if the parameters are not null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> T mapNullable(final AbstractMapper<U, T> mapper, final U value) {
        return mapNullableOrDefault(mapper, value, null);
    }

    /**
     * Casts and maps an object so that it can be assigned to the output property without having to cast and check for
     * null. If the objects are null it will return the default value and not throw any exception.
     *
     * @param mapper       The mapper that needs to be used mapping this object
     * @param value        The object that needs to be mapped
     * @param defaultValue The default value that will be return if the value is null
     * @return The mapped object or the default value if the parameters are null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> T mapNullableOrDefault(
            final AbstractMapper<U, T> mapper,
            final U value,
            final T defaultValue) {
        // Only value is checked for null. The mapper is used whenever value is non-null.
        return value != null ? mapper.mapItem(value) : defaultValue;
    }

    /**
     * Casts and maps an object so that it can be assigned to the output property without having to cast and check for
     * null. If the objects are null it will return null and not throw any exception.
     *
     * @param mapper The mapper that needs to be used mapping this object
     * @param value  The object that needs to be mapped
     * @return The mapped object if the parameters are not null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> T mapNullableViewModel(final BaseMapper<U, T> mapper, final U value) {
        return mapNullableViewModelOrDefault(mapper, value, null);
    }

    /**
     * Casts and maps an object so that it can be assigned to the output property without having to cast and check for
     * null. If the objects are null it will return the default value and not throw any exception.
     *
     * @param mapper       The mapper that needs to be used mapping this object
     * @param value        The object that needs to be mapped
     * @param defaultValue The default value that will be return if the value is null
     * @return The mapped object or the default value if the parameters are null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> T mapNullableViewModelOrDefault(
            final BaseMapper<U, T> mapper,
            final U value,
            final T defaultValue) {
        return value != null ? mapper.map(value) : defaultValue;

    }

    /**
     * Casts and maps an object so that it can be assigned to the output property without having to cast and check for
     * null. If the objects are null it will not be mapped to the list and not throw any exception.
     *
     * @param mapper       The mapper that needs to be used mapping this object
     * @param value        The object that needs to be mapped
     * @param defaultValue The default list that is return when the value is null
     * @return The mapped list of objects if the parameters are not null
     */
    @SuppressWarnings("unchecked")
    public static <T, U> List<T> mapListOrDefault(
            final AbstractMapper<U, T> mapper,
            final List<U> value,
            final List<T> defaultValue) {
        // An empty list is still mapped; only a null list yields defaultValue.
        return value != null ? mapper.mapAll(value) : defaultValue;
    }

    /**
     * Parses a double or returns a given default value for the case that a NumberFormatException is thrown.
     *
     * @param value        The String that may represent a double.
     * @param defaultValue The default value returns in the case of a NumberFormatException.
     * @return the parsed double or the default value.
     */
    public static double parseDoubleOrDefault(final String value, double defaultValue) {
        // A null value makes parseDouble throw NullPointerException, which this catch does not
        // handle. Strings such as "NaN" or "1e3" parse successfully.
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses an int or returns a given default value for the case that a NumberFormatException is thrown.
     *
     * @param value        The String that may represent an int.
     * @param defaultValue The default value returns in the case of a NumberFormatException.
     * @return the parsed int or the default value.
     */
    public static int parseIntOrDefault(final String value, int defaultValue) {
        // Null, surrounding spaces, decimals and values beyond the int range all fall back to
        // defaultValue. "2147483648" gives the default.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private ValueUtils() {
    }
}
