/*
 * Static factory that builds a HybrisHealthyStore from a PreferenceStore through
 * AppDataSourceModule.provideHybrisHealthDataSource. It does not implement Provider, so callers
 * must pass the store themselves, and a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class HybrisHealthCheckDataSourceProvider {
  public static HybrisHealthyStore provide(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideHybrisHealthDataSource(preferenceStore));
  }
}
