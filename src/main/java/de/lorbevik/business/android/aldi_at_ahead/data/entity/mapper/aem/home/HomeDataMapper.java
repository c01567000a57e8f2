package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.home;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomePageEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.HomePageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HighlightedTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeData;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ActionTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CategoryTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HighlightedTile;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.Tile;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeDataMapper extends BaseMapper<HomePageResponse, HomeData> {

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
  public HomeData map(@NonNull HomePageResponse input) {
    // The page is dereferenced without a null check, so a response without a page fails here.
    HomePageEntity homePageEntity = input.getPage();
    // Tiles are mapped before they are tested, because the CategoryTile and ActionTile types only
    // exist once TileDataMapper has dispatched on the type string.
    List<Tile> tiles = Stream.n0(homePageEntity.getTiles())
        .R(this::mapTile)
        .m(HomeDataMapper::isRegularTile)
        .toList();

    // The highlighted tile goes through mapOrDefault with HighlightedTile.empty() as the fallback,
    // while the greeting is mapped directly.
    return new HomeData(
        ObjectUtils.mapOrDefault(homeHighlightedTileDataMapper, homePageEntity.getHighlightedTile(),
            HighlightedTile.empty()),
        greetingTileDataMapper.map(homePageEntity.getGreeting()),
        tiles,
        input.getPage().getMetadata()
    );
  }

  private Tile mapTile(LandingItemEntity entity) {
    return tileDataMapper.map(entity);
  }

  // category and feature tiles are not shown in the regular home tile list
  private static boolean isRegularTile(Tile tile) {
    // Any other Tile, including the plain Tile produced for unknown types, passes.
    return !(tile instanceof CategoryTile) && !(tile instanceof ActionTile);
  }
}
