package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

/**
 * generatedComponent() is cast to this type so the fragment can inject itself.
 */
public interface GenericInfoFragmentInjector {
    /**
     * Injects the dependencies for the GenericInfoFragment.
     */
    void inject(GenericInfoFragment fragment);
}
