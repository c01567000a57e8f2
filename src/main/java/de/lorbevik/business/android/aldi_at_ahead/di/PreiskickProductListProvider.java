package de.lorbevik.business.android.aldi_at_ahead.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickProductsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListAnalytics;

/**
 * Provider of ProductListAnalytics for the Preiskick screen. Each get() pulls a
 * PreiskickProductsFragment from its provider and hands it to providePreiskickProductList on the
 * static trackerProviders field of ScreenBindingsModule2.
 */
public final class PreiskickProductListProvider implements Provider<ProductListAnalytics> {
  private final Provider<PreiskickProductsFragment> fragmentProvider;

  public PreiskickProductListProvider(Provider<PreiskickProductsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListAnalytics get() {
    return proxyProvidePreiskickProductList(fragmentProvider.get());
  }

  public static ProductListAnalytics proxyProvidePreiskickProductList(
          PreiskickProductsFragment fragment) {
    // A null result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ScreenBindingsModule2.trackerProviders.providePreiskickProductList(fragment));
  }
}
