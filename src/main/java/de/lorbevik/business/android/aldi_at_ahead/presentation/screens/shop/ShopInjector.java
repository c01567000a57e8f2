package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

/**
 * ShopHiltFragment.inject casts the object from R8() to this type before filling ShopFragment.
 */
public interface ShopInjector {
    void inject(ShopFragment fragment);
}
