/*
 * Provides the MyAccountView for a fragment by calling FragmentBindingsModule.bindMyAccountView.
 * get() fetches the fragment and delegates to the static method, which makes the call and the null
 * check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.MyAccountView;

import javax.inject.Provider;

public final class MyAccountPresenterFactory implements Provider<MyAccountView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public MyAccountPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Static, so callers that already hold the module and fragment can skip the providers.
     */
    public static MyAccountView provideMyAccountPresenter(FragmentBindingsModule fragmentBindingsModule, Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindMyAccountView(fragment));
    }

    @Override
    public MyAccountView get() {
        // Each call yields whatever the module returns for the fragment current at that moment.
        return provideMyAccountPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
