package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * This class defines some utility functions for working with Collections.
 *
 */
public class CollectionUtils {

    private CollectionUtils() {
        // Constructor is hidden because this class only has static members and should not be instantiated.
    }

    /**
     * Checks if the given collection is null or empty.
     *
     * @param collection The collection to be checked.
     * @return {@code true} if the collection is null or empty, {@code false} otherwise.
     */
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        // Null is checked first so isEmpty() is never called on null.
        return collection == null || collection.isEmpty();
    }

    /**
     * Checks if the given collection is not null and not empty.
     *
     * @param collection The collection to be checked.
     * @return {@code true} if the collection is not null and not empty, {@code false} otherwise.
     */
    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }
}
