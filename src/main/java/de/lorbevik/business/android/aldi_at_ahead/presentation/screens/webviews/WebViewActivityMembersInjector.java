package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Injects BaseWebViewFragment2 instances, not activities. Each call takes a fresh value from the
 * provider.
 */
public final class WebViewActivityMembersInjector implements MembersInjector<BaseWebViewFragment2> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public WebViewActivityMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseWebViewFragment2 instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so analytics must stay visible from this package.
   */
  public static void injectAnalytics(BaseWebViewFragment2 instance, AnalyticsTracker analytics) {
    instance.aldiAnalytics = analytics;
  }
}
