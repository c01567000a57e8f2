/*
 * The type the product list fragment's Hilt component is cast to during injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page;

public interface ProductListInjector {
  void inject(ProductListPageFragment productListPageFragment);
}
