/*
 * Builds a new ShopLandingPageRepositoryImpl from a page service data source and a shop mapper on
 * each call, reaching that class's package-private constructor from outside the package.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopDataMapper;


public final class ShopLandingPageRepositoryFactory {
  public static ShopLandingPageRepositoryImpl create(
      PageServiceDataSource pageServiceDataSource,
      ShopDataMapper shopDataMapper) {
    return new ShopLandingPageRepositoryImpl(pageServiceDataSource, shopDataMapper);
  }
}
