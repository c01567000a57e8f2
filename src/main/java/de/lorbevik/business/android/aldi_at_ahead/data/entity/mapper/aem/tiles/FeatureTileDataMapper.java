/*
 * Converts a landing item into an ActionTile, the type that HomeDataMapper leaves out of the home
 * tile list. TileDataMapper routes "M05-feature-tile" entries here, and ten values are copied,
 * each with a fallback, in ActionTile constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ActionTile;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import javax.inject.Inject;

public class FeatureTileDataMapper extends AbstractMapper<LandingItemEntity, ActionTile> {

  @Inject
  FeatureTileDataMapper() {

  }

  /**
   * When the call comes from TileDataMapper, the type value is always "M05-feature-tile", so its
   * empty-string fallback only matters for direct callers. The WebviewOptions fallback is
   * constructed on every call, because arguments are evaluated eagerly.
   */
  @NonNull
  @Override
  public ActionTile map(@NonNull LandingItemEntity landingItemEntity) {
    // Absent values become empty strings or a fresh WebviewOptions. The tile's code is what its
    // link opens; the arguments follow the ActionTile constructor.
    return new ActionTile(
        ObjectUtils.orDefault(landingItemEntity.getLink(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTitle(), ""),
        ObjectUtils.orDefault(landingItemEntity.getSubtitle(), ""),
        ObjectUtils.orDefault(landingItemEntity.getImageUrl(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLinkType(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTrackingId(), ""),
        ObjectUtils.orDefault(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
        ObjectUtils.orDefault(landingItemEntity.getType(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTrackingLabel(), ""),
        ObjectUtils.orDefault(landingItemEntity.getId(), "")
    );
  }
}
