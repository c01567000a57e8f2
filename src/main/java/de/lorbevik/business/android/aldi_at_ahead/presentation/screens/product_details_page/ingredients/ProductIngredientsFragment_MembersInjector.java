/*
 * Fills the ingredients fragment's presenter field. injectMembers takes one value from the
 * provider per call and passes it to the static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductIngredientsFragment_MembersInjector implements MembersInjector<ProductIngredientsFragment> {
  private final Provider<ProductIngredientsPresenter> presenterProvider;

  public ProductIngredientsFragment_MembersInjector(
      Provider<ProductIngredientsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductIngredientsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductIngredientsFragment instance,
      ProductIngredientsPresenter presenter) {
    // Direct assignment, so the presenter field in ProductIngredientsFragment must stay
    // non-private.
    instance.presenter = presenter;
  }
}
