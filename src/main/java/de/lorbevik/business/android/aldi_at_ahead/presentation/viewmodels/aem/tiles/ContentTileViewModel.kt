/*
 * Holds the text, colors, link targets and tracking data for one content tile, with a ContentType
 * marking it Regular or Promoted and a flag derived for tiles without a link.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions

data class ContentTileViewModel(
    val title: String,
    val text: String,
    val buttonText: String,
    val linkToScreen: String,
    val hybrisId: String,
    val linkPath: String,
    val isEmbeddedView: Boolean,
    val type: ContentType,
    val isSpecialBuysTile: Boolean,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTABackgroundColor: String,
    val tileTitleColor: String,
    val webviewOptions: WebviewOptions?,
    val mboxId: String,
    val trackingID: String?,
    val fileReference: String?
) : TileViewModel() {

    // Recomputed from linkToScreen on every read and cached in the backing field
    @get:JvmName("isNoLink")
    var noLink: Boolean = false
        /**
         * Only this class can assign the field, and the getter overwrites it anyway, so outside
         * code cannot make noLink disagree with linkToScreen.
         */
        private set
        get() {
            // Exact, case-sensitive match: "no_link" gives true, while "No_Link" or "no_link "
            // gives false.
            field = linkToScreen.contentEquals("no_link")
            return field
        }

    /**
     * Sealed with two singleton cases, so a when over type can be exhaustive without an else
     * branch; these objects print in the default class-and-hash form inside toString.
     */
    sealed class ContentType {
        object Regular : ContentType()
        object Promoted : ContentType()
    }

    override fun toString(): String {
        return "ContentTileViewModel(" +
            "title=$title, " +
            "text=$text, " +
            "buttonText=$buttonText, " +
            "linkToScreen=$linkToScreen, " +
            "hybrisId=$hybrisId, " +
            "linkPath=$linkPath, " +
            "isEmbeddedView=$isEmbeddedView, " +
            "type=$type, " +
            "isSpecialBuysTile=$isSpecialBuysTile, " +
            "tileBackgroundColor=$tileBackgroundColor, " +
            "tileCTAColor=$tileCTAColor, " +
            "tileCTABackgroundColor=$tileCTABackgroundColor, " +
            "tileTitleColor=$tileTitleColor, " +
            "webviewOptions=$webviewOptions, " +
            "mboxId=$mboxId, " +
            "trackingID=$trackingID, " +
            "fileReference=$fileReference)"
    }
}
