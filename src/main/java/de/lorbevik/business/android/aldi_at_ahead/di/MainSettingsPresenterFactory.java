/*
 * Obtains a MainSettingsView from FragmentBindingsModule.bindMainSettingsView for the fragment the
 * provider yields. It keeps the module instance because that method is not static.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsView;

import javax.inject.Provider;

public final class MainSettingsPresenterFactory implements Provider<MainSettingsView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public MainSettingsPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Throws NullPointerException if bindMainSettingsView returns null, so a missing view shows up
     * at injection rather than at first use.
     */
    public static MainSettingsView provideMainSettingsPresenter(FragmentBindingsModule fragmentBindingsModule,
            Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindMainSettingsView(fragment));
    }

    @Override
    public MainSettingsView get() {
        // Nothing is cached; each call fetches the fragment and asks the module again.
        return provideMainSettingsPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
