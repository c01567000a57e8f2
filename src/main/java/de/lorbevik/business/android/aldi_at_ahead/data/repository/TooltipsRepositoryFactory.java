/*
 * Builds a new TooltipRepositoryImpl from the given data source on each call; nothing is cached or
 * checked here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips.TooltipDataSource;


public final class TooltipsRepositoryFactory {
  public static TooltipRepositoryImpl create(TooltipDataSource dataSource) {
    return new TooltipRepositoryImpl(dataSource);
  }
}
