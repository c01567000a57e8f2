/*
 * Resolves CheckoutRequestEmailActivity by casting the provider's Activity through
 * ActivityModule.provideCheckoutRequestEmailActivity and rejecting a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;

import javax.inject.Provider;

public final class CheckoutRequestEmailActivityFactory implements Provider<CheckoutRequestEmailActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public CheckoutRequestEmailActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutRequestEmailActivity get() {
    // Each call pulls the Activity from the provider again and re-casts it, so the result follows
    // whatever that provider yields at that moment.
    return create(module, activityProvider.get());
  }

  public static CheckoutRequestEmailActivity create(ActivityModule module, Activity activity) {
    // A null Activity passes the cast as null and then makes checkNotNullFromProvides throw
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutRequestEmailActivity(activity));
  }
}
