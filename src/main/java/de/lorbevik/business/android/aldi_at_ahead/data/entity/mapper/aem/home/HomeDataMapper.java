/*
 * Turns the home page response into a HomeSection. Each entry of the page's mobilePar list goes
 * through TileDataMapper, which picks a mapper by the entry's type, and category and action tiles
 * are then dropped from the result. The highlighted block, the greeting and the maintenance flag
 * come from the same page object and go straight into the HomeSection constructor next to the
 * filtered tiles.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.home;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomePageEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomeResponseEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HighlightedTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ActionTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CategoryTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HomeHighlightedTileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeDataMapper extends AbstractMapper<HomeResponseEntity, HomeSection> {

  @NonNull
  private TileDataMapper tileDataMapper;

  @NonNull
  private GreetingTileMapper greetingTileDataMapper;

  @NonNull
  private HighlightedTileMapper homeHighlightedTileDataMapper;

  @Inject
  public HomeDataMapper(@NonNull TileDataMapper tileDataMapper,
      @NonNull GreetingTileMapper greetingTileDataMapper,
      @NonNull HighlightedTileMapper homeHighlightedTileDataMapper) {
    this.tileDataMapper = tileDataMapper;
    this.greetingTileDataMapper = greetingTileDataMapper;
    this.homeHighlightedTileDataMapper = homeHighlightedTileDataMapper;
  }

  @NonNull
  @Override
  public HomeSection map(@NonNull HomeResponseEntity input) {
    HomePageEntity homePageEntity = input.getPage();
    // Mapping runs before filtering, so isRegularTile tests each tile exactly as TileDataMapper
    // returns it, including any mbox wrapping. For example, a "M05-feature-tile" entry comes back
    // as an ActionTile and is removed, while a "M04-content-tile" entry stays.
    List<Tile> tiles = Stream.of(homePageEntity.getMobilePar())
        .map(this::mapTile)
        .filter(HomeDataMapper::isRegularTile)
        .toList();

    // The highlighted entity goes through ObjectUtils.mapOrDefault, with
    // HomeHighlightedTileModel.getDefault() as the fallback. The greeting is handed to
    // GreetingTileMapper as it is.
    return new HomeSection(
        ObjectUtils.mapOrDefault(homeHighlightedTileDataMapper, homePageEntity.getHighlighted(),
            HomeHighlightedTileModel.getDefault()),
        greetingTileDataMapper.map(homePageEntity.getGreeting()),
        tiles,
        input.getPage().isMaintenanceMode()
    );
  }

  private Tile mapTile(LandingItemEntity entity) {
    return tileDataMapper.map(entity);
  }

  // category and feature tiles are not shown in the regular home tile list
  private static boolean isRegularTile(Tile tile) {
    // instanceof also matches subclasses, so any subtype of CategoryTile or ActionTile is removed
    // as well.
    return !(tile instanceof CategoryTile) && !(tile instanceof ActionTile);
  }
}
