package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

/**
 * HiltBaseActivity casts the generated component to this type to inject
 * CheckboxSubfilterActivity.
 */
public interface SubFilterCheckboxActivityInjector {
    void injectCheckboxSubfilterActivity(CheckboxSubfilterActivity activity);
}
