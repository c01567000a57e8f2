/*
 * Holds image, category and link data for one feature tile; unlike the other fields,
 * webviewOptions can be reassigned after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions

/**
 * Because webviewOptions is a constructor var, reassigning it changes equals and hashCode, so a
 * tile held as a hash key or set element must not be changed while stored.
 */
data class FeatureTileViewModel(
    val productCategoryId: String,
    val altText: String,
    val image: String,
    val categoryName: String,
    val linkToScreen: String,
    val isSpecialBuysTile: Boolean,
    val linkURL: String,
    var webviewOptions: WebviewOptions,
    val mboxId: String,
    val trackingID: String?
) : TileViewModel() {
    override fun toString(): String {
        return "FeatureTileViewModel(" +
            "productCategoryId=$productCategoryId, " +
            "altText=$altText, " +
            "image=$image, " +
            "categoryName=$categoryName, " +
            "linkToScreen=$linkToScreen, " +
            "isSpecialBuysTile=$isSpecialBuysTile, " +
            "linkURL=$linkURL, " +
            "webviewOptions=$webviewOptions, " +
            "mboxId=$mboxId, " +
            "trackingID=$trackingID)"
    }
}
