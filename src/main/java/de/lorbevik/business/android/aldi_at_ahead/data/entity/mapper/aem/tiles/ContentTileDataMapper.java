/*
 * Builds a ContentTile from a landing item, passing sixteen values in constructor order: texts,
 * links, colours, label, video, tracking data and type. Each value goes through
 * ObjectUtils.orDefault with a fallback: an empty string for text, Boolean.FALSE for the
 * open-externally flag, and a new WebviewOptions for the webview settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;

import javax.inject.Inject;

public class ContentTileDataMapper extends AbstractMapper<LandingItemEntity, ContentTile> {

  @Inject
  ContentTileDataMapper() {

  }

  @NonNull
  @Override
  public ContentTile map(@NonNull LandingItemEntity landingItemEntity) {
    // The values are matched to the ContentTile constructor by position only, so any reordering
    // here must mirror that constructor exactly.
    return new ContentTile(
        ObjectUtils.orDefault(landingItemEntity.getButtonText(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLink(), ""),
        ObjectUtils.orDefault(landingItemEntity.getDescription(), ""),
        ObjectUtils.orDefault(landingItemEntity.getHeadline(), ""),
        ObjectUtils.orDefault(landingItemEntity.getId(), ""),
        ObjectUtils.orDefault(landingItemEntity.getButtonLink(), ""),
        ObjectUtils.orDefault(landingItemEntity.getOpenExternally(), Boolean.FALSE).booleanValue(),
        ObjectUtils.orDefault(landingItemEntity.getBackgroundColor(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLabelColor(), ""),
        ObjectUtils.orDefault(landingItemEntity.getLabelText(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTextColor(), ""),
        ObjectUtils.orDefault(landingItemEntity.getWebviewOptions(), new WebviewOptions()),
        ObjectUtils.orDefault(landingItemEntity.getLinkType(), ""),
        ObjectUtils.orDefault(landingItemEntity.getVideoUrl(), ""),
        ObjectUtils.orDefault(landingItemEntity.getTrackingLabel(), ""),
        ObjectUtils.orDefault(landingItemEntity.getType(), "")
    );
  }
}
