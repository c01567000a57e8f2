package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips.TooltipDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

/**
 * Static factory that builds a TooltipDataSource from a caller-supplied PreferenceStore through
 * AppDataSourceModule.provideTooltipsDataSource, throwing a NullPointerException on a null result.
 */
public final class TooltipsDataSourceProvider {
  public static TooltipDataSource provide(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(AppDataSourceModule.provideTooltipsDataSource(preferenceStore));
  }
}
