/*
 * Supplies a PlacesClient built by AppModule.providePlacesClient from the Context that
 * contextProvider returns, failing with NullPointerException if that call returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesClientFactory implements Provider<PlacesClient> {
  private final Provider<Context> contextProvider;

  public PlacesClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Asks for the Context and runs create on every call; nothing is cached in this class.
    return create(contextProvider.get());
  }

  public static PlacesClient create(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.providePlacesClient(context));
  }
}
