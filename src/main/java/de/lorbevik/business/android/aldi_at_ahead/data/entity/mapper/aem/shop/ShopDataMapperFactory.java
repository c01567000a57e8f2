/*
 * Provider that builds a new ShopDataMapper on each get() call, taking a fresh TileDataMapper from
 * the wrapped provider every time. newInstance builds one from a mapper the caller already holds.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import javax.inject.Provider;

public final class ShopDataMapperFactory implements Provider {
  private Provider<TileDataMapper> tileDataMapperProvider;

  public ShopDataMapperFactory(Provider<TileDataMapper> tileDataMapperProvider) {
    this.tileDataMapperProvider = tileDataMapperProvider;
  }

  public static ShopDataMapper newInstance(TileDataMapper tileDataMapper) {
    return new ShopDataMapper(tileDataMapper);
  }

  @Override
  public ShopDataMapper get() {
    return newInstance(tileDataMapperProvider.get());
  }
}
