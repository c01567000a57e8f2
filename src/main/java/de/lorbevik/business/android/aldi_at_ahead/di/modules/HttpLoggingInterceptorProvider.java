/*
 * Dagger factory for the HttpLoggingInterceptor built by NetworkModule.provideLoggingInterceptor,
 * which logs full bodies. Each call to get() or provide() runs the module method again.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider implements Provider {
  @Override
  public HttpLoggingInterceptor get() {
    return provide();
  }

  public static HttpLoggingInterceptor provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideLoggingInterceptor());
  }
}
