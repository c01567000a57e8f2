/*
 * Produces the WarrantyView for a fragment through FragmentBindingsModule.bindWarrantyView. It
 * keeps the module object and a fragment provider, and null-checks what the module returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyView;

import javax.inject.Provider;

public final class WarrantyPresenterFactory implements Provider<WarrantyView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public WarrantyPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * A null from bindWarrantyView is rejected with a NullPointerException before injection.
     */
    public static WarrantyView provideWarrantyPresenter(FragmentBindingsModule fragmentBindingsModule, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindWarrantyView(fragment));
    }

    @Override
    public WarrantyView get() {
        // Every call fetches the fragment again and repeats the lookup.
        return provideWarrantyPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
