package de.lorbevik.business.android.aldi_at_ahead.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListPageFragment;

/**
 * Provider of ProductListAnalytics for the product list page. Each get() pulls a
 * ProductListPageFragment from its provider and passes it to provideProductListPage on
 * ScreenBindingsModule2's static trackerProviders. It has the same result type as
 * PreiskickProductListProvider.
 */
public final class ProductListPageProvider implements Provider<ProductListAnalytics> {
  private final Provider<ProductListPageFragment> fragmentProvider;

  public ProductListPageProvider(Provider<ProductListPageFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListAnalytics get() {
    return proxyProvideProductListPage(fragmentProvider.get());
  }

  public static ProductListAnalytics proxyProvideProductListPage(ProductListPageFragment fragment) {
    // A null result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ScreenBindingsModule2.trackerProviders.provideProductListPage(fragment));
  }
}
