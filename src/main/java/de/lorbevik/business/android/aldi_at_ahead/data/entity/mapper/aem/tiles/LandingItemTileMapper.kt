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
        // fields default to "" and webviewOptions defaults to a new WebviewOptions. tileType,
        // textAlignment and imageOverlay pass through unchanged and may be null.
        return HeroTileModel(
            landingItemEntity.tileType,
            landingItemEntity.title ?: "",
            landingItemEntity.subtitle ?: "",
            landingItemEntity.textAlignment,
            landingItemEntity.fileReference ?: "",
            landingItemEntity.imageAltText ?: "",
            imageSection,
            landingItemEntity.imageOverlay,
            landingItemEntity.ctaText ?: "",
            landingItemEntity.textColor ?: "",
            landingItemEntity.backgroundColor ?: "",
            landingItemEntity.ctaTextColor ?: "",
            landingItemEntity.ctaBackgroundColor ?: "",
            landingItemEntity.badgeText ?: "",
            landingItemEntity.badgeColor ?: "",
            landingItemEntity.linkPath ?: "",
            landingItemEntity.accessibilityText ?: "",
            landingItemEntity.trackingID ?: "",
            landingItemEntity.linkToScreen ?: "",
            landingItemEntity.webviewOptions ?: WebviewOptions(),
            landingItemEntity.campaignId ?: "",
            landingItemEntity.mboxId ?: "",
            landingItemEntity.videoPath ?: "",
            landingItemEntity.thumbnailPath ?: ""
        )
    }
}
