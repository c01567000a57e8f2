/*
 * Supplies a ChangePasswordFragment by casting the Fragment from fragmentProvider through
 * module.bindChangePasswordView and rejecting null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;

public final class ChangePasswordFragmentFactory implements Provider<ChangePasswordFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public ChangePasswordFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangePasswordFragment get() {
    return create(module, fragmentProvider.get());
  }

  /**
   * Static, so callers holding a module and a Fragment can get the cast result without building a
   * factory; it behaves exactly like get.
   */
  public static ChangePasswordFragment create(FragmentBindingsModule module, Fragment fragment) {
    // Throws ClassCastException from the module when the Fragment is another screen class, and
    // NullPointerException here when the Fragment is null.
    return Preconditions.checkNotNullFromProvides(module.bindChangePasswordView(fragment));
  }
}
