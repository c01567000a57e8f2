/*
 * Produces the GenericInfoView for the current fragment by passing it to
 * FragmentBindingsModule.bindGenericInfoView. Unlike the interactor factories, this one calls an
 * instance method and so keeps the module object.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoView;

import javax.inject.Provider;

public final class GenericInfoPresenterFactory implements Provider<GenericInfoView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public GenericInfoPresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * A null from bindGenericInfoView is turned into a NullPointerException at injection time.
     */
    public static GenericInfoView provideGenericInfoPresenter(FragmentBindingsModule fragmentBindingsModule,
            Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindGenericInfoView(fragment));
    }

    @Override
    public GenericInfoView get() {
        // The fragment is fetched again on each call, so the view follows whatever fragment the
        // provider currently yields.
        return provideGenericInfoPresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
