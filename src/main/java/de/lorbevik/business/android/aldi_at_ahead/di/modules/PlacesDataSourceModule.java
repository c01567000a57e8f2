/*
 * Wraps a Places SDK PlacesClient into the app's PlacesDataSource through
 * AppDataSourceModule.providePlacesDataSource, with checkNotNullFromProvides throwing
 * NullPointerException if that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.places.PlacesDataSource;

import javax.inject.Provider;

public final class PlacesDataSourceModule {
  public static PlacesDataSource providePlacesDataSource(PlacesClient placesClient) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.providePlacesDataSource(placesClient));
  }
}
