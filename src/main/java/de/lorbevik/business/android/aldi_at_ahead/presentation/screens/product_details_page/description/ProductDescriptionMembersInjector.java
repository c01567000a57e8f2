/*
 * Injects ProductDescriptionFragment by taking a presenter from the provider and writing it
 * straight into the fragment's package-private presenter field. That direct write is why the field
 * is not private. injectMembers asks the provider on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDescriptionMembersInjector implements MembersInjector<ProductDescriptionFragment> {
  @Override
  public void injectMembers(ProductDescriptionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private final Provider<ProductDescriptionPresenter> presenterProvider;

  public ProductDescriptionMembersInjector(Provider<ProductDescriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(ProductDescriptionFragment instance,
                                     ProductDescriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
