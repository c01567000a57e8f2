/*
 * Builds a CategoryTile from a landing item, copying ten values in the order the CategoryTile
 * constructor takes them. Each value goes through ObjectUtils.orDefault with a fallback: an empty
 * string, or a new WebviewOptions for the webview settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.CategoryTile;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import javax.inject.Inject;

public class CategoryTileDataMapper extends AbstractMapper<LandingItemEntity, CategoryTile> {

  @Inject
  CategoryTileDataMapper() {

  }

  @NonNull
  @Override
  public CategoryTile map(@NonNull LandingItemEntity landingItemEntity) {
    // Java evaluates every argument before the call, so a new WebviewOptions is constructed on
    // each map call even when the entity has its own. A fallback instance is therefore never
    // shared between tiles.
    return new CategoryTile(
        ObjectUtils.orDefault(landingItemEntity.getTitle(), ""),
        ObjectUtils.orDefault(landingItemEntity.getCategoryId(), ""),
        ObjectUtils.orDefault(landingItemEntity.getImageUrl(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLink(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLinkType(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTrackingId(), ""),
        ObjectUtils.orDefault(landingItemEntity.getBackgroundColor(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTextColor(), ""),
        ObjectUtils.orDefault(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
        ObjectUtils.orDefault(landingItemEntity.getId(), "")
    );
  }
}
