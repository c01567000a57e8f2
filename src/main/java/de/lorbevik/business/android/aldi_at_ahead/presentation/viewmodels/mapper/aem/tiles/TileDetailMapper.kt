/*
 * Converts a hero tile model into its view model, deriving flags for the price badge, the
 * was-price and the wine CTA, and replacing null optional text, tracking values and webview
 * options with empty strings or defaults.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HeroTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class TileDetailMapper @Inject constructor() :
    BaseMapper<HeroTileModel, HeroTileViewModel>() {

    override fun map(d: HeroTileModel): HeroTileViewModel {
        // The badge shows only when priceBadge is non-empty and the tile does not link to a recipe
        // listing, product listing or recipe detail page, so "-20%" with "product_listing_page"
        // gives false.
        val show = d.priceBadge?.isNotEmpty() == true &&
                d.linkToScreen != "recipe_listing_page" &&
                d.linkToScreen != "product_listing_page" &&
                d.linkToScreen != "recipe_detail_page"
        // True only when hybrisId is exactly "preiskick"; the comparison is case-sensitive.
        val showWineTileCTA = !d.hybrisId.isNullOrEmpty() && "preiskick".contentEquals(d.hybrisId)

        // Arguments are positional in constructor order; the was-price flag is true when
        // formattedWasPrice is non-empty, and fileReference appears twice, raw and defaulted to
        // "".
        return HeroTileViewModel(
            d.copyOverlay ?: "",
            d.linkToScreen,
            d.hybrisId,
            d.formattedPrice ?: "",
            d.ctaLabel,
            d.fileReference,
            d.priceBadge ?: "",
            d.formattedWasPrice ?: "",
            show,
            TextFormatUtils.isNotEmpty(d.formattedWasPrice),
            d.categoryName,
            showWineTileCTA,
            d.linkURL,
            d.tileBackgroundColor,
            d.tileCTAColor,
            d.tileCTATextColor,
            d.backgroundTextColour,
            d.backgroundTitleBoxColour,
            d.titleBoxColour,
            d.backgroundPriceBoxColour,
            d.priceBoxColour,
            d.wasPriceColour,
            ValueUtils.firstNonNull(d.webviewOptions, WebviewOptions()),
            ValueUtils.firstNonNull(d.mboxId, ""),
            ValueUtils.firstNonNull(d.trackingParam, ""),
            d.trackingID ?: "",
            ValueUtils.firstNonNull(d.fileReference, "")
        )
    }

    companion object
}
