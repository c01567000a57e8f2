/*
 * Provides a PasswordConfirmationFragment by handing the fragment from baseFragmentProvider to
 * FragmentBindingsModule.bindDeactivateConfirmView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;

import javax.inject.Provider;

public final class DeactivatePresenterFactory implements Provider<PasswordConfirmationFragment> {
  private final FragmentBindingsModule module;

  private final Provider<Fragment> baseFragmentProvider;

  public DeactivatePresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> baseFragmentProvider) {
    this.module = module;
    this.baseFragmentProvider = baseFragmentProvider;
  }

  /**
   * Calls baseFragmentProvider.get on every call and caches nothing, so any reuse of instances
   * depends on that provider.
   */
  @Override
  public PasswordConfirmationFragment get() {
    return provideDeactivatePresenter(module, baseFragmentProvider.get());
  }

  /**
   * Static, so callers holding a module and a fragment can skip the Provider;
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static PasswordConfirmationFragment provideDeactivatePresenter(
      FragmentBindingsModule instance, Fragment baseFragment) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeactivateConfirmView(baseFragment));
  }
}
