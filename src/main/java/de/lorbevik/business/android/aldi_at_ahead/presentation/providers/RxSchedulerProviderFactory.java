/*
 * Builds a new RxSchedulerProvider on every get call; it holds no instance, so it does no caching
 * of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

import javax.inject.Provider;

public final class RxSchedulerProviderFactory implements Provider<RxSchedulerProvider> {
  @Override
  public RxSchedulerProvider get() {
    return newInstance();
  }

  public static RxSchedulerProvider newInstance() {
    return new RxSchedulerProvider();
  }
}
