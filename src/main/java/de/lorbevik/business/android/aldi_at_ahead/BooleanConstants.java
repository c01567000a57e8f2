/*
 * Holds shared Boolean constants; IS_RELEASE mirrors the PROD flag of BuildConfig.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class BooleanConstants {

    public static final Boolean FALSE = false;
    /**
     * Each copy aliases the one before it, so every FALSE_COPY constant is false.
     */
    public static final Boolean FALSE_COPY = FALSE;
    public static final Boolean TRUE = true;
    public static final Boolean FALSE_COPY_TWO = FALSE_COPY;
    public static final Boolean FALSE_COPY_THREE = FALSE_COPY_TWO;
    public static final Boolean FALSE_COPY_FOUR = FALSE_COPY_THREE;
    public static final Boolean FALSE_COPY_FIVE = FALSE_COPY_FOUR;
    /**
     * A production build is the release build.
     */
    public static final Boolean IS_RELEASE = BuildConfig.PROD;
}
