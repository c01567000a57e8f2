/*
 * Sets the analytics tracker on a BaseWebViewActivity of any presenter type by writing its
 * aldiAnalytics field directly. injectMembers draws a tracker from the provider on each call. The
 * static injectAnalytics lets a caller pass a tracker it already holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Provider;

public final class WebViewMembersInjector<P extends BasePresenter<?, ?>> implements MembersInjector<BaseWebViewActivity<P>> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public WebViewMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BaseWebViewActivity<P> instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static <P extends BasePresenter<?, ?>> void injectAnalytics(BaseWebViewActivity<P> instance,
      AnalyticsTracker analytics) {
    instance.aldiAnalytics = analytics;
  }
}
