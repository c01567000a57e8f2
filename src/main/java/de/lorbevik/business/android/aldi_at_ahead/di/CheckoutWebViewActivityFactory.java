/*
 * Resolves CheckoutWebViewActivity by casting the Activity from its provider through
 * ActivityModule.provideCheckoutWebViewActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;

import javax.inject.Provider;

public final class CheckoutWebViewActivityFactory implements Provider<CheckoutWebViewActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Only stores both references; the Activity is not requested until get() runs, so building the
   * factory never touches it.
   */
  public CheckoutWebViewActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutWebViewActivity get() {
    return create(module, activityProvider.get());
  }

  public static CheckoutWebViewActivity create(ActivityModule module, Activity activity) {
    // Throws ClassCastException for any other Activity type, and NullPointerException for null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutWebViewActivity(activity));
  }
}
