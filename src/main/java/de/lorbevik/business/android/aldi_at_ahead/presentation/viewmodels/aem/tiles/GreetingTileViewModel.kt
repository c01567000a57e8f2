/*
 * Holds the greeting text, brochure link and a flag for showing the brochure icon on one greeting
 * tile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

data class GreetingTileViewModel(
    val greeting: String,
    val brochureLinkUrl: String,
    val enableBrochureIcon: Boolean
) : TileViewModel() {

    override fun toString(): String {
        return "GreetingTileViewModel(" +
            "greeting=$greeting, " +
            "brochureLinkUrl=$brochureLinkUrl, " +
            "enableBrochureIcon=$enableBrochureIcon)"
    }
}
