/*
 * Dagger members injector that fills the fragment's package-visible presenter field. Each
 * injectMembers call takes one presenter from the provider and hands it to the static
 * injectPresenter, which other code can also call directly with a presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreiskickProductsFragmentMembersInjector implements MembersInjector<PreiskickProductsFragment> {
  private final Provider<PreiskickPresenter> presenterProvider;

  public PreiskickProductsFragmentMembersInjector(Provider<PreiskickPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PreiskickProductsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PreiskickProductsFragment instance,
      PreiskickPresenter presenter) {
    instance.presenter = presenter;
  }
}
