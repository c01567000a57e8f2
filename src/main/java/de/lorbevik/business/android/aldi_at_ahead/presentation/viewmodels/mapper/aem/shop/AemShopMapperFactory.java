/*
 * Static helper that creates an AemShopMapper from a tile dispatcher through its package-private
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileDispatchMapper;


public final class AemShopMapperFactory {
  public static AemShopMapper newInstance(AemTileDispatchMapper tileDispatchMapper) {
    return new AemShopMapper(tileDispatchMapper);
  }
}
