/*
 * Carries the display and link data for one category tile as a TileViewModel subtype, plus a
 * mutable selection flag kept outside the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions

data class CategoryTileViewModel(
    val categoryId: String,
    val title: String,
    val image: String,
    val isSpecialBuysTile: Boolean,
    val linkToScreen: String,
    val linkURL: String,
    val tileTextColor: String,
    val tileBackgroundColor: String,
    val webviewOptions: WebviewOptions,
    val trackingID: String?
) : TileViewModel() {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it: two tiles differing only here
     * compare equal, and copy() yields false. Java callers see isSelected().
     */
    @get:JvmName("isSelected")
    var selected: Boolean = false

    override fun toString(): String {
        return "CategoryTileViewModel(categoryId=$categoryId, " +
            "title=$title, " +
            "image=$image, " +
            "isSpecialBuysTile=$isSpecialBuysTile, " +
            "linkToScreen=$linkToScreen, " +
            "linkURL=$linkURL, " +
            "tileTextColor=$tileTextColor, " +
            "tileBackgroundColor=$tileBackgroundColor, " +
            "webviewOptions=$webviewOptions, " +
            "trackingID=$trackingID)"
    }
}
