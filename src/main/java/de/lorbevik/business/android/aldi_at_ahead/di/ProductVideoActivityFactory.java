/*
 * Provides a ProductVideoActivity by handing the activity from baseActivityProvider to
 * ActivityModule.provideProductVideoActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;

import javax.inject.Provider;

public final class ProductVideoActivityFactory implements Provider<ProductVideoActivity> {
  private final ActivityModule module;

  private final Provider<Activity> baseActivityProvider;

  public ProductVideoActivityFactory(ActivityModule module,
      Provider<Activity> baseActivityProvider) {
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  /**
   * Each call asks baseActivityProvider again without storing anything, so instance sharing rests
   * with that provider.
   */
  @Override
  public ProductVideoActivity get() {
    return provideProductVideoActivity(module, baseActivityProvider.get());
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideProductVideoActivity returns
   * null, so callers never see null.
   */
  public static ProductVideoActivity provideProductVideoActivity(ActivityModule instance,
      Activity baseActivity) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductVideoActivity(baseActivity));
  }
}
