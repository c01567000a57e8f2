package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;

import javax.inject.Provider;

/**
 * Supplies PerformSearchFragment. Each get() asks its two providers for a FragmentBindingsModule
 * and a Fragment, then returns the module's bindSearchView result for that Fragment. Nothing is
 * stored between calls, so every call repeats both lookups and the module call.
 */
public final class SearchFragmentProvider implements Provider<PerformSearchFragment> {
  private final Provider<FragmentBindingsModule> moduleProvider;

  private final Provider<Fragment> contextProvider;

  public SearchFragmentProvider(Provider<FragmentBindingsModule> moduleProvider,
                                Provider<Fragment> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PerformSearchFragment get() {
    return proxyProvideSearchFragment(moduleProvider.get(), contextProvider.get());
  }

  public static PerformSearchFragment proxyProvideSearchFragment(FragmentBindingsModule instance,
                                                                 Fragment context) {
    // A null from bindSearchView raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindSearchView(context));
  }
}
