/*
 * Turns the Fragment from fragmentProvider into a BasketFragment. get pulls the Fragment, and
 * create hands it to module.bindBasketView, which casts it.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;

public final class BasketFragmentFactory implements Provider<BasketFragment> {
  private final FragmentBindingsModule module;
  private final Provider<Fragment> fragmentProvider;

  public BasketFragmentFactory(FragmentBindingsModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BasketFragment get() {
    return create(module, fragmentProvider.get());
  }

  public static BasketFragment create(FragmentBindingsModule module, Fragment fragment) {
    // A Fragment of another class fails the cast in bindBasketView with ClassCastException. A null
    // Fragment passes the cast and is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindBasketView(fragment));
  }
}
