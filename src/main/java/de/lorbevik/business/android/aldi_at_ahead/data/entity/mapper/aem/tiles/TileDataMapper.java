/*
 * Dispatches a landing item to one of the specific tile mappers by its type string and returns the
 * resulting Tile; both HomeDataMapper and ShopDataMapper go through it. After the type-specific
 * step, an item with a non-empty mbox is handed to MboxTileDataMapper together with the tile built
 * so far, and the result replaces that tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.MboxTileDataMapperModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import javax.inject.Inject;

public class TileDataMapper extends AbstractMapper<LandingItemEntity, Tile> {

  @NonNull
  private CategoryTileDataMapper categoryTileDataMapper;

  @NonNull
  private ContentTileDataMapper contentTileDataMapper;

  @NonNull
  private FeatureTileDataMapper featureTileDataMapper;

  @NonNull
  private LandingItemTileMapper heroTileDataMapper;

  @NonNull
  private AemTilesMapper carouselTileDataMapper;

  @NonNull
  private LandingItemDataMapper preiskickCarouselTileDataMapper;

  @NonNull
  private MboxTileDataMapper mBoxTileDataMapper;

  @Inject
  public TileDataMapper(@NonNull CategoryTileDataMapper categoryTileDataMapper,
      @NonNull ContentTileDataMapper contentTileDataMapper,
      @NonNull FeatureTileDataMapper featureTileDataMapper,
      @NonNull LandingItemTileMapper heroTileDataMapper,
      @NonNull AemTilesMapper carouselTileDataMapper,
      @NonNull LandingItemDataMapper preiskickCarouselTileDataMapper,
      @NonNull MboxTileDataMapper mBoxTileDataMapper) {

    this.categoryTileDataMapper = categoryTileDataMapper;
    this.contentTileDataMapper = contentTileDataMapper;
    this.featureTileDataMapper = featureTileDataMapper;
    this.heroTileDataMapper = heroTileDataMapper;
    this.carouselTileDataMapper = carouselTileDataMapper;
    this.preiskickCarouselTileDataMapper = preiskickCarouselTileDataMapper;
    this.mBoxTileDataMapper = mBoxTileDataMapper;
  }

  @NonNull
  @Override
  public Tile map(@NonNull LandingItemEntity landingItemEntity) {
    // An item with no type returns a bare Tile at once. The mbox step below is then skipped for
    // it, even when an mbox is set.
    if (landingItemEntity.getType() == null) {
      return new Tile();
    }
    Tile tile;
    // A switch on a String compares with equals, so type names must match exactly, including case;
    // "m05-feature-tile" would fall through to the default.
    switch (landingItemEntity.getType()) {
      case "M05-feature-tile":
        tile = featureTileDataMapper.map(landingItemEntity);
        break;
      case "M04-content-tile":
        tile = contentTileDataMapper.map(landingItemEntity);
        break;
      case "M06-category-tile":
        tile = categoryTileDataMapper.map(landingItemEntity);
        break;
      case "M02-mobile-app-hero-tile":
        tile = heroTileDataMapper.map(landingItemEntity);
        break;
      case "E14-carousel-container":
        // The carousel and preiskick mappers are called through their own methods, mapLandingItems
        // and toLandingTiles, rather than through map.
        tile = carouselTileDataMapper.mapLandingItems(landingItemEntity);
        break;
      case "M08-highlighted-preiskick":
        tile = preiskickCarouselTileDataMapper.toLandingTiles(landingItemEntity);
        break;
      // "M06-target-mbox" and any unknown type both yield a bare Tile, which the mbox step can
      // still wrap. For example, an "M06-target-mbox" item with an mbox set ends up as
      // MboxTileDataMapper's result built over an empty Tile.
      case "M06-target-mbox":
      default:
        tile = new Tile();
    }
    // tiles with an mbox are wrapped by the mbox mapper
    if (landingItemEntity.getMbox() != null && !landingItemEntity.getMbox().isEmpty()) {
      tile = mBoxTileDataMapper.map(new MboxTileDataMapperModel(landingItemEntity, tile));
    }
    return tile;
  }
}
