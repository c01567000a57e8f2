/*
 * Declares two lookups, each keyed by a path and a language string and each returning a single
 * RxJava result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.CatalogProductModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CarouselTileModel;

public interface AemRepository {
  io.reactivex.Single<CatalogProductModel> getAemPage(String path, String aemLanguage);

  /**
   * Tile requests narrow the path further by category, type and tile position, each passed as a
   * plain string.
   */
  io.reactivex.Single<CarouselTileModel> getAemTiles(
      final String path,
      final String category,
      final String type,
      final String tilePosition,
      final String aemLanguage);
}
