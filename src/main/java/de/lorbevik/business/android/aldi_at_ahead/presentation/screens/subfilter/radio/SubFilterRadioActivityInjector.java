package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

/**
 * RadioSubfilterHiltActivity casts the generated component to this type to inject
 * RadioSubfilterActivity.
 */
public interface SubFilterRadioActivityInjector {
    void inject(RadioSubfilterActivity activity);
}
