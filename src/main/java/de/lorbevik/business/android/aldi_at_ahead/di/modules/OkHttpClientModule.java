/*
 * Builds the OkHttpClient by passing a logging interceptor, three plain Interceptor instances, an
 * Authenticator and a Context to NetworkModule.provideOkHttpClient. The three Interceptor
 * arguments share one type, so swapping two of them still compiles; keep their positions. A null
 * client throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule {
  public static OkHttpClient provideOkHttpClient(
      HttpLoggingInterceptor loggingInterceptor,
      Interceptor headersInterceptor,
      Interceptor localeInterceptor,
      Authenticator authenticator,
      Interceptor assetInterceptor,
      Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(loggingInterceptor, headersInterceptor, localeInterceptor, authenticator, assetInterceptor, context));
  }
}
