/*
 * Fills CategoryFragment's two injected fields. injectMembers takes a value from each provider and
 * assigns it straight to the package-visible field, the presenter first and then the analytics
 * tracker. The static inject methods let a caller set a single field without going through a
 * provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public CategoryFragment_MembersInjector(
      Provider<CategoryPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Each get runs at injection time, not when this injector is constructed.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(CategoryFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
