package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

/**
 * R8() is cast to this type so the fragment can inject itself.
 */
public interface GenericInfoFragmentComponent {
    /**
     * Injects the dependencies for the GenericInfoFragment.
     */
    void inject(GenericInfoFragment fragment);
}
