/*
 * Resolves the LanguageView for a fragment through FragmentBindingsModule.bindLanguageView and
 * null-checks the result. get() reads the fragment provider each time and delegates to the static
 * method, which callers holding a fragment can also use directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.LanguageView;

import javax.inject.Provider;

public final class LanguageSettingsPresenterFactory implements Provider<LanguageView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public LanguageSettingsPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static LanguageView provideLanguageSettingsPresenter(FragmentBindingsModule fragmentBindingsModule,
            Fragment fragment) {
        // LanguageView here is the settings.language type, not the LanguageActivityView that
        // ActivityBindingModule binds to LanguageActivity.
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindLanguageView(fragment));
    }

    @Override
    public LanguageView get() {
        return provideLanguageSettingsPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
