/*
 * Obtains the StoreSettingsView for a fragment from FragmentBindingsModule.bindStoreSettingsView.
 * The main and language settings views are produced the same way by their own factories.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.storesettings.StoreSettingsView;

import javax.inject.Provider;

public final class StoreSettingsPresenterFactory implements Provider<StoreSettingsView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public StoreSettingsPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * A null from the module is rejected with a NullPointerException.
     */
    public static StoreSettingsView provideStoreSettingsPresenter(FragmentBindingsModule fragmentBindingsModule,
            Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindStoreSettingsView(fragment));
    }

    @Override
    public StoreSettingsView get() {
        // Fetches the fragment again, then delegates to the static method.
        return provideStoreSettingsPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
