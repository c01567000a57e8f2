/*
 * Builds the ShopView for a fragment by handing it to FragmentBindingsModule.bindShopView and then
 * null-checking the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopView;

import javax.inject.Provider;

public final class ShopPresenterFactory implements Provider<ShopView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public ShopPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Static form of the lookup; get() calls it with the fragment it has just fetched.
     */
    public static ShopView provideShopPresenter(FragmentBindingsModule fragmentBindingsModule, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindShopView(fragment));
    }

    @Override
    public ShopView get() {
        // The fragment is read from the provider on each call, so the result follows the
        // provider's current fragment.
        return provideShopPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
