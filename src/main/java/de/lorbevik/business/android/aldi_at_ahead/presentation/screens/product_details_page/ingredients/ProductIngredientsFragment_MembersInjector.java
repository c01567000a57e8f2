package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import dagger.MembersInjector;

public final class ProductIngredientsFragment_MembersInjector implements MembersInjector<ProductIngredientsFragment> {
  /**
   * The field is written directly, so presenter must stay non-private and in this package.
   */
  public static void injectPresenter(ProductIngredientsFragment instance,
      ProductIngredientsPresenter presenter) {
    instance.presenter = presenter;
  }
}
