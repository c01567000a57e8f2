/*
 * Converts a shop page response into ShopTiles. Every mobilePar entry becomes a Tile through the
 * shared TileDataMapper, and the page's single tile, when present, becomes the highlighted one.
 * Unlike the home mapper, this mapper filters out no tile type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.ShopPage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.ShopPageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ShopDataMapper extends AbstractMapper<ShopPageResponse, ShopTiles> {

  @NonNull
  private TileDataMapper tileDataMapper;

  @Inject
  ShopDataMapper(@NonNull TileDataMapper tileDataMapper) {
    this.tileDataMapper = tileDataMapper;
  }

  @NonNull
  @Override
  public ShopTiles map(@NonNull ShopPageResponse input) {
    ShopPage shopPage = input.getPage();
    List<LandingItemEntity> shopEntities =
        shopPage.getMobilePar() != null ? shopPage.getMobilePar() : Collections.emptyList();
    List<Tile> tiles = Stream.of(shopEntities)
        .map(this::mapTile)
        .toList();
    Tile highlightedTile =
        shopPage.getTile() != null ? tileDataMapper.map(shopPage.getTile()) : null;
    return new ShopTiles(highlightedTile, tiles);
  }

  private Tile mapTile(LandingItemEntity entity) {
    return tileDataMapper.map(entity);
  }
}
