/*
 * Sets the analytics tracker on a BaseWebViewFragment by writing its aldiAnalytics field directly,
 * so that field must be visible within this package. injectAnalytics is static, so a caller that
 * already holds a tracker can inject it without a provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Injects BaseWebViewFragment instances, not activities. Each call takes a fresh value from the
 * provider.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<BaseWebViewFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public WebViewActivityMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseWebViewFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseWebViewFragment instance, AnalyticsTracker analytics) {
    instance.aldiAnalytics = analytics;
  }
}
