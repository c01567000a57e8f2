/*
 * Gson builds this tile model from JSON by reflection, writing each var under the key named in its
 * SerializedName annotation; nested lists become PromoTypeEntity objects for preiskickItems and
 * CatalogItem objects for items. As a data class, its equals, hashCode, copy and toString cover
 * every constructor property. Mutating a var, as normalize does, therefore changes those results
 * for the same instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.shop

import com.google.gson.annotations.SerializedName

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.PromoTypeEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem

/**
 * One tile of a page-service or mbox layout. Which fields are filled depends on the tile type
 * (feature, content, category, hero, carousel, Preiskick carousel); every field may be absent,
 * so Gson leaves it null (position 0).
 */
data class LandingItemEntity(
    @SerializedName("type") var type: String? = null,
    @SerializedName("tileType") var tileType: String? = null,
    @SerializedName("fallbackType") var fallbackType: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("heading") var heading: String? = null,
    @SerializedName("headline") var headline: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("linkType") var linkType: String? = null,
    @SerializedName("linkPath") var linkPath: String? = null,
    @SerializedName("linkToScreen") var linkToScreen: String? = null,
    @SerializedName("webviewOptions") var webviewOptions: WebviewOptions? = null,
    @SerializedName("trackingId") var trackingId: String? = null,
    @SerializedName("trackingLabel") var trackingLabel: String? = null,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    @SerializedName("textColor") var textColor: String? = null,
    @SerializedName("labelColor") var labelColor: String? = null,
    @SerializedName("labelText") var labelText: String? = null,
    @SerializedName("videoUrl") var videoUrl: String? = null,
    @SerializedName("buttonText") var buttonText: String? = null,
    @SerializedName("buttonLink") var buttonLink: String? = null,
    @SerializedName("openExternally") var openExternally: Boolean? = null,
    @SerializedName("mbox") var mbox: String? = null,
    @SerializedName("mboxId") var mboxId: String? = null,
    @SerializedName("textAlignment") var textAlignment: String? = null,
    @SerializedName("fileReference") var fileReference: String? = null,
    @SerializedName("imageAltText") var imageAltText: String? = null,
    @SerializedName("imageSections") var imageSections: List<String>? = null,
    @SerializedName("imageOverlay") var imageOverlay: String? = null,
    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("ctaTextColor") var ctaTextColor: String? = null,
    @SerializedName("ctaBackgroundColor") var ctaBackgroundColor: String? = null,
    @SerializedName("badgeText") var badgeText: String? = null,
    @SerializedName("badgeColor") var badgeColor: String? = null,
    @SerializedName("accessibilityText") var accessibilityText: String? = null,
    @SerializedName("campaignId") var campaignId: String? = null,
    @SerializedName("videoPath") var videoPath: String? = null,
    @SerializedName("thumbnailPath") var thumbnailPath: String? = null,
    @SerializedName("position") var position: Int = 0,
    @SerializedName("preiskickItems") var preiskickItems: List<PromoTypeEntity>? = null,
    @SerializedName("items") var items: List<CatalogItem>? = null
) {
    // This getter has no backing field, so Gson neither writes nor reads it, and it is left out of
    // equals, hashCode and toString. It always returns the current trackingId, including after a
    // later assignment.
    val trackingID: String?
        get() = trackingId

    /**
     * Page-service tiles name their component in type, mbox content in tileType. Copies whichever
     * is present into the other, so the tile mapper (type) and the view model (tileType) agree.
     */
    fun normalize() {
        // Example: type null and tileType "hero" gives both "hero"; type "hero" and tileType null
        // gives the same. When both are null nothing changes, and when both are set neither is
        // touched, even if they differ.
        if (type == null) {
            // If tileType is also null, type stays null and the else branch is skipped, so both
            // remain null.
            type = tileType
        } else if (tileType == null) {
            // Reached only with type set and tileType null. After one call the two are either both
            // null or both set, so calling again changes nothing.
            tileType = type
        }
    }
}
