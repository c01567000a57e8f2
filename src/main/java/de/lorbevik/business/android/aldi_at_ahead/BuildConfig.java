package de.lorbevik.business.android.aldi_at_ahead;

/**
 * Build constants of the app (the build generates no BuildConfig for this package). PROD selects
 * the production keys, like the production consent data that BooleanConstants.TRUE selects.
 */
public final class BuildConfig {

    public static final boolean PROD = true;

    private BuildConfig() {
    }
}
