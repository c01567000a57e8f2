/*
 * Turns whatever Fragment fragmentProvider supplies into a ChangeEmailFragment via
 * module.bindChangeEmailView, checking that the result is not null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;

public final class ChangeEmailFragmentFactory implements Provider<ChangeEmailFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public ChangeEmailFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ChangeEmailFragment get() {
    // Fetches the Fragment anew on every call and delegates to the static create, so both entry
    // points follow one rule.
    return create(module, fragmentProvider.get());
  }

  public static ChangeEmailFragment create(FragmentBindingsModule module, Fragment fragment) {
    // A failed cast in bindChangeEmailView surfaces as ClassCastException. A null input comes back
    // null and is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.bindChangeEmailView(fragment));
  }
}
