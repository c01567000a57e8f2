package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

/**
 * RatingsActivityBase casts the result of generatedComponent() to this type before injecting.
 */
public interface RatingsActivityInjector {
    void inject(RatingsActivity activity);
}
