/*
 * Holds the text, link and tracking data for one generic mobile tile, plus a selection flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

data class GenericMobileTileViewModel(
    val description: String,
    val linkToScreen: String,
    val hybrisId: String,
    val isMyRecipes: Boolean,
    val title: String,
    val trackingID: String?
) : TileViewModel() {

    /**
     * Outside the constructor, so equals, hashCode, copy and toString ignore it; Java callers see
     * getSelected() here.
     */
    var selected: Boolean = false

    override fun toString(): String {
        return "GenericMobileTileViewModel(" +
            "description=$description, " +
            "linkToScreen=$linkToScreen, " +
            "hybrisId=$hybrisId, " +
            "isMyRecipes=$isMyRecipes, " +
            "title=$title, " +
            "trackingID=$trackingID)"
    }
}
