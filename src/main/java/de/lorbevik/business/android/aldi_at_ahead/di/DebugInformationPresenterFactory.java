/*
 * Provides a DebugInformationFragment by passing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindDebugInformationView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;

import javax.inject.Provider;

public final class DebugInformationPresenterFactory
    implements Provider<DebugInformationFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public DebugInformationPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Fetches a fresh value from baseFragmentProvider each time and stores nothing, so scoping is
   * left to that provider.
   */
  @Override
  public DebugInformationFragment get() {
    return provideDebugInformationPresenter(module, baseFragmentProvider.get());
  }

  /**
   * A null from bindDebugInformationView makes checkNotNullFromProvides throw
   * NullPointerException, so this method never returns null.
   */
  public static DebugInformationFragment provideDebugInformationPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindDebugInformationView(baseFragment));
  }
}
