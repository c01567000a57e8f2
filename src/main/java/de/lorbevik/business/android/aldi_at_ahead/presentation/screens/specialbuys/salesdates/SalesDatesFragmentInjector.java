package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates;

/**
 * The generated component must implement this, because BaseHiltFragment casts to it before
 * injecting.
 */
public interface SalesDatesFragmentInjector {

    void inject(SpecialBuysSalesDatesFragment fragment);
}
