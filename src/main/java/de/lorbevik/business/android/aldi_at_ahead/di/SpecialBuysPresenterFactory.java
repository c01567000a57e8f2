/*
 * Resolves the SpecialBuysView for a fragment via FragmentBindingsModule.bindSpecialBuysView. The
 * module instance is held because that call is not static, and the fragment comes from a provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.SpecialBuysView;

import javax.inject.Provider;

public final class SpecialBuysPresenterFactory implements Provider<SpecialBuysView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public SpecialBuysPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Throws NullPointerException if bindSpecialBuysView returns null.
     */
    public static SpecialBuysView provideSpecialBuysPresenter(FragmentBindingsModule fragmentBindingsModule, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindSpecialBuysView(fragment));
    }

    @Override
    public SpecialBuysView get() {
        // Each call repeats the lookup; nothing is stored between calls.
        return provideSpecialBuysPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
