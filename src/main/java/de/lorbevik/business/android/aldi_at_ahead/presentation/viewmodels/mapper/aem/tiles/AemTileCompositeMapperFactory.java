/*
 * Static helper that builds an AemTileCompositeMapper from its eight collaborator mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.carousel.CarouselTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.preiskick.PreiskickCarouselMapper;


public final class AemTileCompositeMapperFactory {
  public static AemTileCompositeMapper newInstance(AemTileDetailMapper aemTileDetailMapper,
      AemTileMapper aemTileMapper, AemTileSummaryMapper aemTileSummaryMapper,
      TileDetailMapper tileDetailMapper, CarouselTileMapper carouselTileMapper,
      AemContentTileMapper contentTileMapper, PreiskickCarouselMapper preiskickCarouselMapper,
      ShopTileMapper shopTileMapper) {
    // The content tile mapper is the sixth argument, between the carousel and preiskick mappers,
    // matching this constructor rather than the parent factory.
    return new AemTileCompositeMapper(aemTileDetailMapper, aemTileMapper, aemTileSummaryMapper, tileDetailMapper, carouselTileMapper, contentTileMapper, preiskickCarouselMapper, shopTileMapper);
  }
}
