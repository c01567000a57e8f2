package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HeroTileModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class LandingItemTileMapper @Inject constructor() : AbstractMapper<LandingItemEntity, HeroTileModel>() {

    override fun map(landingItemEntity: LandingItemEntity): HeroTileModel {
        // Only the first image section is used. An empty or absent list gives a null imageSection.
        val imageSection = if (CollectionUtils.isNotEmpty(landingItemEntity.imageSections)) landingItemEntity.imageSections?.get(0) else null
        // Arguments are positional, so this order must follow the HeroTileModel constructor. Text
        // fields default to "" and webviewOptions defaults to a new WebviewOptions. The title is
        // the tile's badge line, the subtitle its overlay copy; linkPath is both the id and the web
        // address its link opens. imageSection and imageOverlay pass through and may be null.
        return HeroTileModel(
            landingItemEntity.subtitle ?: "",
            landingItemEntity.linkToScreen ?: "",
            landingItemEntity.linkPath ?: "",
            landingItemEntity.title ?: "",
            landingItemEntity.ctaText ?: "",
            landingItemEntity.fileReference ?: "",
            imageSection,
            landingItemEntity.imageOverlay,
            landingItemEntity.imageAltText ?: "",
            landingItemEntity.linkPath ?: "",
            landingItemEntity.backgroundColor ?: "",
            landingItemEntity.ctaBackgroundColor ?: "",
            landingItemEntity.ctaTextColor ?: "",
            landingItemEntity.textColor ?: "",
            landingItemEntity.badgeColor ?: "",
            landingItemEntity.badgeText ?: "",
            landingItemEntity.accessibilityText ?: "",
            landingItemEntity.videoPath ?: "",
            landingItemEntity.thumbnailPath ?: "",
            landingItemEntity.webviewOptions ?: WebviewOptions(),
            landingItemEntity.tileType ?: "",
            landingItemEntity.mboxId ?: "",
            landingItemEntity.campaignId ?: "",
            landingItemEntity.trackingID ?: ""
        )
    }
}
