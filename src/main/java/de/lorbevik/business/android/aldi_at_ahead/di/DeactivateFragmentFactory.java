/*
 * Supplies a DeactivateAccountFragment. get takes a Fragment from fragmentProvider, and create
 * casts it through module.bindDeactivateView and checks that it is not null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;

public final class DeactivateFragmentFactory implements Provider<DeactivateAccountFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public DeactivateFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeactivateAccountFragment get() {
    // The provider is asked again on every call; no fragment is remembered between calls.
    return create(module, fragmentProvider.get());
  }

  public static DeactivateAccountFragment create(FragmentBindingsModule module, Fragment fragment) {
    // Only a Fragment whose class is DeactivateAccountFragment or a subclass gets through. Other
    // classes fail the cast, and null fails the check here.
    return Preconditions.checkNotNullFromProvides(module.bindDeactivateView(fragment));
  }
}
