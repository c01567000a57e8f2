package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

/**
 * RatingFragmentBase casts the result of generatedComponent() to this type before injecting.
 */
public interface RatingFragmentInjector {
    void inject(ReviewListFragment fragment);
}
