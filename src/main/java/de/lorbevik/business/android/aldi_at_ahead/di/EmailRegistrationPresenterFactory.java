/*
 * Provides a RegistrationEmailFragment by passing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindRegistrationEmailView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;

import javax.inject.Provider;

public final class EmailRegistrationPresenterFactory
    implements Provider<RegistrationEmailFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public EmailRegistrationPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Nothing is cached: every call reads baseFragmentProvider again, so instance reuse rests with
   * that provider.
   */
  @Override
  public RegistrationEmailFragment get() {
    return provideEmailRegistrationPresenter(module, baseFragmentProvider.get());
  }

  /**
   * If bindRegistrationEmailView returns null, checkNotNullFromProvides throws
   * NullPointerException, so callers never receive null.
   */
  public static RegistrationEmailFragment provideEmailRegistrationPresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindRegistrationEmailView(baseFragment));
  }
}
