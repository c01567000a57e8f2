package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

/**
 * generatedComponent() is cast to this type so the home fragment can inject itself.
 */
public interface HomeFragmentInjector {
    /**
     * Injects the dependencies for the HomeFragment.
     */
    void inject(HomeFragment fragment);
}
