/*
 * Static helper that builds an AemTileDispatchMapper from its seven collaborator mappers, in
 * constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.carousel.CarouselTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickCarouselMapper;


public final class AemTileDispatchMapperFactory {
  public static AemTileDispatchMapper newInstance(AemTileDetailMapper aemTileDetailMapper,
      AemTileMapper aemTileMapper, AemTileSummaryMapper aemTileSummaryMapper,
      TileDetailMapper tileDetailMapper, CarouselTileMapper carouselTileMapper,
      PreiskickCarouselMapper preiskickCarouselMapper, ShopTileMapper shopTileMapper) {
    // Every parameter has a distinct type, so calling it with the arguments in the wrong order
    // fails to compile instead of silently swapping mappers.
    return new AemTileDispatchMapper(aemTileDetailMapper, aemTileMapper, aemTileSummaryMapper, tileDetailMapper, carouselTileMapper, preiskickCarouselMapper, shopTileMapper);
  }
}
