/*
 * Provides a RegistrationUsernameFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindRegistrationUsernameView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;

import javax.inject.Provider;

public final class UsernameRegistrationPresenterFactory
    implements Provider<RegistrationUsernameFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public UsernameRegistrationPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Reads baseFragmentProvider on each call and caches nothing, so any sharing of instances is
   * decided by that provider.
   */
  @Override
  public RegistrationUsernameFragment get() {
    return provideUsernameRegistrationPresenter(module, baseFragmentProvider.get());
  }

  /**
   * Static, so it can be called without a Provider; checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static RegistrationUsernameFragment provideUsernameRegistrationPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindRegistrationUsernameView(baseFragment));
  }
}
