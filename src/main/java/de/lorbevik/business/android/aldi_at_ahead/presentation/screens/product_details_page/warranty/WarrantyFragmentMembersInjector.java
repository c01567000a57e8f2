/*
 * Fills a WarrantyFragment's presenter field. injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectPresenter, which writes the package-private field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyFragmentMembersInjector implements MembersInjector<WarrantyFragment> {
  private final Provider<WarrantyPresenter> presenterProvider;

  public WarrantyFragmentMembersInjector(Provider<WarrantyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WarrantyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(WarrantyFragment instance, WarrantyPresenter presenter) {
        instance.presenter = presenter;
    }
}
