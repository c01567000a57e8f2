package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

/**
 * ShopHiltFragment.inject casts the object from generatedComponent() to this type before filling ShopFragment.
 */
public interface ShopFragmentInjector {
    void inject(ShopFragment fragment);
}
