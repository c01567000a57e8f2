package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write;

/**
 * WriteRatingFragmentBase casts the result of generatedComponent() to this type to inject a WriteRatingFragment.
 */
public interface WriteRatingActivityInjector {
    void inject(WriteRatingFragment fragment);
}
