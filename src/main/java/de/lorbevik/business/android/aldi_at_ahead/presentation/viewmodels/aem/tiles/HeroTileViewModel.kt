/*
 * Carries the content of one hero tile: texts, price and old-price strings with flags for showing
 * them, a set of colour strings, link targets, webview options and tracking values, all non-null
 * and read-only. hasLink derives from linkToScreen whether the tile has a link and keeps that
 * result in a private field. Equality, hashing and the text form are hand-written over all
 * twenty-seven constructor values. Tiles with identical content are therefore interchangeable as
 * keys in collections.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions

class HeroTileViewModel(
    val text: String,
    val linkToScreen: String,
    val hybrisId: String,
    val price: String,
    val buttonText: String,
    val image: String,
    val badgeText: String,
    val wasPrice: String,
    val showPriceBadge: Boolean,
    val hasWasPrice: Boolean,
    val categoryName: String,
    val isPreiskickTile: Boolean,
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
    val mboxId: String,
    val trackingParam: String,
    val trackingID: String,
    val fileReference: String,
) : TileViewModel() {

    /**
     * Holds the result of the most recent hasLink call and stays false until hasLink is first
     * called. It is not part of equals, hashCode or toString.
     */
    private var linkEnabled = false

    /**
     * Returns false only when linkToScreen is exactly "no_link", compared case-sensitively; every
     * other value counts as a link. Each call recomputes the result from linkToScreen and
     * overwrites linkEnabled, so the field reflects only the latest call.
     */
    fun hasLink(): Boolean {
        linkEnabled = !linkToScreen.contentEquals("no_link")
        return linkEnabled
    }

    /**
     * Checks identity first, then every field in declaration order, returning false at the first
     * mismatch. The Boolean flags take part too, so two tiles that differ only in showPriceBadge
     * or isPreiskickTile are unequal. linkEnabled is ignored, so calling hasLink never affects
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroTileViewModel) return false

        if (text != other.text) return false
        if (linkToScreen != other.linkToScreen) return false
        if (hybrisId != other.hybrisId) return false
        if (price != other.price) return false
        if (buttonText != other.buttonText) return false
        if (image != other.image) return false
        if (badgeText != other.badgeText) return false
        if (wasPrice != other.wasPrice) return false
        if (showPriceBadge != other.showPriceBadge) return false
        if (hasWasPrice != other.hasWasPrice) return false
        if (categoryName != other.categoryName) return false
        if (isPreiskickTile != other.isPreiskickTile) return false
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
        if (webviewOptions != other.webviewOptions) return false
        if (mboxId != other.mboxId) return false
        if (trackingParam != other.trackingParam) return false
        if (trackingID != other.trackingID) return false
        if (fileReference != other.fileReference) return false

        return true
    }

    /**
     * Mixes each field in with result = 31 * result + hash, in the same order as equals, which
     * keeps equal tiles on equal codes. Each Boolean adds 1 for true and 0 for false. For example,
     * if two tiles differ only in showPriceBadge, their running results differ by exactly 1 after
     * that step, and later steps multiply the gap by 31 each time. Overflow wraps around silently.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + linkToScreen.hashCode()
        result = 31 * result + hybrisId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + wasPrice.hashCode()
        result = 31 * result + (if (showPriceBadge) 1 else 0)
        result = 31 * result + (if (hasWasPrice) 1 else 0)
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + (if (isPreiskickTile) 1 else 0)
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
        result = 31 * result + mboxId.hashCode()
        result = 31 * result + trackingParam.hashCode()
        result = 31 * result + trackingID.hashCode()
        result = 31 * result + fileReference.hashCode()
        return result
    }

    /**
     * Prints all constructor values in declaration order; linkEnabled is not shown.
     */
    override fun toString(): String {
        return "HeroTileViewModel(text=$text, linkToScreen=$linkToScreen," +
                " hybrisId=$hybrisId, price=$price, buttonText=$buttonText," +
                " image=$image, badgeText=$badgeText, wasPrice=$wasPrice," +
                " showPriceBadge=$showPriceBadge, hasWasPrice=$hasWasPrice," +
                " categoryName=$categoryName, isPreiskickTile=$isPreiskickTile," +
                " linkURL=$linkURL, tileBackgroundColor=$tileBackgroundColor," +
                " tileCTAColor=$tileCTAColor, tileCTATextColor=$tileCTATextColor," +
                " backgroundTextColour=$backgroundTextColour," +
                " backgroundTitleBoxColour=$backgroundTitleBoxColour," +
                " titleBoxColour=$titleBoxColour," +
                " backgroundPriceBoxColour=$backgroundPriceBoxColour," +
                " priceBoxColour=$priceBoxColour," +
                " wasPriceColour=$wasPriceColour," +
                " webviewOptions=$webviewOptions," +
                " mboxId=$mboxId," +
                " trackingParam=$trackingParam," +
                " trackingID=$trackingID," +
                " fileReference=$fileReference)"
    }
}
