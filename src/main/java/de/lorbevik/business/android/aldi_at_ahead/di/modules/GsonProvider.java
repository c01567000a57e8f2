/*
 * Dagger factory with no inputs that returns the Gson from NetworkModule.provideGson, with its
 * date-time and delivery qualifier adapters registered.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  @Override
  public Gson get() {
    return provide();
  }

  public static Gson provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
  }
}
