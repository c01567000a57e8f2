/*
 * Gives a ProductDetailsPageFragment its presenter: injectMembers asks the provider for a
 * presenter on each call and hands it to the static injectPresenter, which writes it straight into
 * the fragment's presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsMembersInjector implements MembersInjector<ProductDetailsPageFragment> {
  private final Provider<ProductDetailsPresenter> presenterProvider;

  public ProductDetailsMembersInjector(Provider<ProductDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailsPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductDetailsPageFragment instance,
      ProductDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
