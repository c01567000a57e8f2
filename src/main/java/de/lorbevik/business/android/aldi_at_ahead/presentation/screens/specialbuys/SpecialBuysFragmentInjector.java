/*
 * Injects dependencies into a SpecialBuysFragment; BaseHiltBindingFragment casts its generated
 * component to this type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys;

public interface SpecialBuysFragmentInjector {

    void inject(SpecialBuysFragment fragment);
}
