/*
 * Pairs a FragmentBindingsModule instance with a fragment provider and turns them into a
 * MoreScreenView on demand, with a null check on the module's answer. The static method and get()
 * share one code path.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.MoreScreenView;

import javax.inject.Provider;

/**
 * Supplies a MoreScreenView, the result of fragmentBindingsModule.bindMoreView for the current fragment.
 */
public final class MorePresenterFactory implements Provider<MoreScreenView> {

    private final FragmentBindingsModule fragmentBindingsModule;
    private final Provider<Fragment> fragmentProvider;

    public MorePresenterFactory(FragmentBindingsModule fragmentBindingsModule, Provider<Fragment> fragmentProvider) {
        this.fragmentBindingsModule = fragmentBindingsModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static MoreScreenView provideMorePresenter(FragmentBindingsModule fragmentBindingsModule, Fragment fragment) {
        // A null from bindMoreView becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(fragmentBindingsModule.bindMoreView(fragment));
    }

    @Override
    public MoreScreenView get() {
        // The fragment provider is consulted on every call, not once at construction.
        return provideMorePresenter(fragmentBindingsModule, fragmentProvider.get());
    }

}
