/*
 * Supplies the StoresView for the fragment the provider yields by calling
 * FragmentBindingsModule.bindStoresView and null-checking the answer.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoresView;

import javax.inject.Provider;

public final class StoresPresenterFactory implements Provider<StoresView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public StoresPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Can be called directly when a fragment is at hand; get() routes through it as well.
     */
    public static StoresView provideStoresPresenter(FragmentBindingsModule fragmentBindingsModule,
            Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindStoresView(fragment));
    }

    @Override
    public StoresView get() {
        // The fragment is fetched on each call, and no result is cached.
        return provideStoresPresenter(fragmentBindingsModule, fragmentProvider.get());
    }
}
