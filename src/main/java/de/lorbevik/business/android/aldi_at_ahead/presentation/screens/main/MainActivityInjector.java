package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

/**
 * The object returned by generatedComponent() must implement this interface, or the cast during injection fails.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity injectedActivity);
}
