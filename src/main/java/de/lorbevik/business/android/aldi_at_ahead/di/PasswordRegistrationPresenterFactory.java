/*
 * Provides a RegistrationPasswordFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindRegistrationPasswordView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;

import javax.inject.Provider;

public final class PasswordRegistrationPresenterFactory
    implements Provider<RegistrationPasswordFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public PasswordRegistrationPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Each call fetches a fragment from baseFragmentProvider again and caches nothing, so any
   * scoping comes from that provider.
   */
  @Override
  public RegistrationPasswordFragment get() {
    return providePasswordRegistrationPresenter(module, baseFragmentProvider.get());
  }

  /**
   * Static, so it works without a Provider; a null from the module makes checkNotNullFromProvides
   * throw NullPointerException.
   */
  public static RegistrationPasswordFragment providePasswordRegistrationPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindRegistrationPasswordView(baseFragment));
  }
}
