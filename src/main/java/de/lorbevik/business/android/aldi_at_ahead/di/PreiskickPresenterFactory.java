/*
 * Turns the current Fragment into a PreiskickView through
 * FragmentBindingsModule.bindPreiskickView, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickView;

import javax.inject.Provider;

public final class PreiskickPresenterFactory implements Provider<PreiskickView> {
  /**
   * Needed because bindPreiskickView is called on this module instance.
   */
  private final FragmentBindingsModule module;

  private final Provider<Fragment> fragmentProvider;

  public PreiskickPresenterFactory(FragmentBindingsModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreiskickView get() {
    return create(module, fragmentProvider.get());
  }

  public static PreiskickView create(FragmentBindingsModule module, Fragment fragment) {
    // Static, so a caller holding the Fragment can skip the provider. A null view throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindPreiskickView(fragment));
  }
}
