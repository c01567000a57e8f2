/*
 * Holds every display value of a large promotional Tile, all fixed at construction: texts, prices,
 * colours, an image reference, link targets, WebviewOptions and tracking values. equals, hashCode
 * and toString each walk the same 24 constructor values in declaration order, so two tiles match
 * only when all of them match. A new constructor parameter has to be added to all three methods,
 * or tiles that look equal will compare or hash differently.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions

/**
 * Five values are nullable: copyOverlay, priceBadge, formattedWasPrice, formattedPrice and
 * trackingID. All the others are non-null.
 */
class HeroTileModel(
    val copyOverlay: String?,
    val linkToScreen: String,
    val hybrisId: String,
    val priceBadge: String?,
    val ctaLabel: String,
    val fileReference: String,
    val formattedWasPrice: String?,
    val formattedPrice: String?,
    val categoryName: String,
    val linkURL: String,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTATextColor: String,
    val backgroundTextColour: String,
    val backgroundTitleBoxColour: String,
    val titleBoxColour: String,
    val backgroundPriceBoxColour: String,
    val priceBoxColour: String,
    val wasPriceColour: String,
    val webviewOptions: WebviewOptions,
    private val resourceType: String,
    val mboxId: String,
    val trackingParam: String,
    val trackingID: String?
) : Tile() {

    /**
     * Stops at the first differing field. resourceType is private but is still compared, so two
     * tiles that differ only there are unequal even though callers cannot read it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroTileModel) return false

        if (copyOverlay != other.copyOverlay) return false
        if (linkToScreen != other.linkToScreen) return false
        if (hybrisId != other.hybrisId) return false
        if (priceBadge != other.priceBadge) return false
        if (ctaLabel != other.ctaLabel) return false
        if (fileReference != other.fileReference) return false
        if (formattedWasPrice != other.formattedWasPrice) return false
        if (formattedPrice != other.formattedPrice) return false
        if (categoryName != other.categoryName) return false
        if (linkURL != other.linkURL) return false
        if (tileBackgroundColor != other.tileBackgroundColor) return false
        if (tileCTAColor != other.tileCTAColor) return false
        if (tileCTATextColor != other.tileCTATextColor) return false
        if (backgroundTextColour != other.backgroundTextColour) return false
        if (backgroundTitleBoxColour != other.backgroundTitleBoxColour) return false
        if (titleBoxColour != other.titleBoxColour) return false
        if (backgroundPriceBoxColour != other.backgroundPriceBoxColour) return false
        if (priceBoxColour != other.priceBoxColour) return false
        if (wasPriceColour != other.wasPriceColour) return false
        // Uses WebviewOptions' own equals, so this comparison goes only as deep as that class
        // defines.
        if (webviewOptions != other.webviewOptions) return false
        if (resourceType != other.resourceType) return false
        if (mboxId != other.mboxId) return false
        if (trackingParam != other.trackingParam) return false
        if (trackingID != other.trackingID) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + h, and Int overflow wraps. A
     * null field counts as 0: with copyOverlay null the start is 0, so after the next step result
     * equals linkToScreen.hashCode(). The same fields feed equals and hashCode, so equal tiles
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = copyOverlay?.hashCode() ?: 0
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + (priceBadge?.hashCode() ?: 0)
        result = 31 * result + ctaLabel.hashCode()
        result = 31 * result + fileReference.hashCode()
        result = 31 * result + (formattedWasPrice?.hashCode() ?: 0)
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + linkURL.hashCode()
        result = 31 * result + tileBackgroundColor.hashCode()
        result = 31 * result + tileCTAColor.hashCode()
        result = 31 * result + tileCTATextColor.hashCode()
        result = 31 * result + backgroundTextColour.hashCode()
        result = 31 * result + backgroundTitleBoxColour.hashCode()
        result = 31 * result + titleBoxColour.hashCode()
        result = 31 * result + backgroundPriceBoxColour.hashCode()
        result = 31 * result + priceBoxColour.hashCode()
        result = 31 * result + wasPriceColour.hashCode()
        result = 31 * result + webviewOptions.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + mboxId.hashCode()
        result = 31 * result + trackingParam.hashCode()
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including the private resourceType and the tracking values, so logging a
     * tile exposes all of them.
     */
    override fun toString(): String {
        return "HeroTileModel(copyOverlay=$copyOverlay, linkToScreen=$linkToScreen, hybrisId=$hybrisId, priceBadge=$priceBadge, ctaLabel=$ctaLabel, fileReference=$fileReference, formattedWasPrice=$formattedWasPrice, formattedPrice=$formattedPrice, categoryName=$categoryName, linkURL=$linkURL, tileBackgroundColor=$tileBackgroundColor, tileCTAColor=$tileCTAColor, tileCTATextColor=$tileCTATextColor, backgroundTextColour=$backgroundTextColour, backgroundTitleBoxColour=$backgroundTitleBoxColour, titleBoxColour=$titleBoxColour, backgroundPriceBoxColour=$backgroundPriceBoxColour, priceBoxColour=$priceBoxColour, wasPriceColour=$wasPriceColour, webviewOptions=$webviewOptions, resourceType=$resourceType, mboxId=$mboxId, trackingParam=$trackingParam, trackingID=$trackingID)"
    }
}
