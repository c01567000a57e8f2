/*
 * Dagger members injector for HomeFragment. injectMembers asks its two providers for a presenter
 * and an analytics tracker and assigns them, presenter first, through the static inject methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import dagger.MembersInjector;

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new HomeFragmentMembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * The static setters write the fragment's package-visible fields directly, so they work only
   * from within this package.
   */
  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(HomeFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
