/*
 * Holds the display data for one carousel tile. It carries theme and call-to-action texts, an
 * optional date with its preformatted text, an image, a list of HomeTile entries, optional colour
 * strings per element, and link, tracking and webview settings. All constructor values are
 * read-only, and isSelected is the only mutable state. Equality, hashing and the text form are
 * written by hand over the same eighteen constructor values. Two instances with identical content
 * therefore compare equal, hash alike and act as one key in hash-based collections.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile
import org.threeten.bp.LocalDateTime

class CarouselTileModel(
    val highlightedTheme: String,
    val ctaButtonText: String,
    val categoryId: String,
    val date: LocalDateTime?,
    val image: String,
    val specialBuysDates: List<HomeTile>,
    val ctaTextColor: String?,
    val ctaBackgroundColor: String?,
    val themeTextColor: String?,
    val themeBackgroundColor: String?,
    val dateTextColor: String?,
    val dateBackgroundColor: String?,
    val formattedDate: String,
    val trackingID: String?,
    val fileReference: String?,
    val linkToScreen: String?,
    val linkPath: String?,
    val webviewOptions: WebviewOptions?
) : TileViewModel() {

    /**
     * Selection flag and the only mutable value. It is left out of equals and hashCode, so
     * toggling it never changes whether two tiles compare equal or where a tile sits in a
     * hash-based set.
     */
    var isSelected = false

    /**
     * Compares field by field and returns false at the first difference. Nullable fields match
     * when both are null. specialBuysDates matches only when both lists hold equal HomeTile
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselTileModel) return false

        if (highlightedTheme != other.highlightedTheme) return false
        if (ctaButtonText != other.ctaButtonText) return false
        if (categoryId != other.categoryId) return false
        if (date != other.date) return false
        if (image != other.image) return false
        if (specialBuysDates != other.specialBuysDates) return false
        if (ctaTextColor != other.ctaTextColor) return false
        if (ctaBackgroundColor != other.ctaBackgroundColor) return false
        if (themeTextColor != other.themeTextColor) return false
        if (themeBackgroundColor != other.themeBackgroundColor) return false
        if (dateTextColor != other.dateTextColor) return false
        if (dateBackgroundColor != other.dateBackgroundColor) return false
        if (formattedDate != other.formattedDate) return false
        if (trackingID != other.trackingID) return false
        if (fileReference != other.fileReference) return false
        if (linkToScreen != other.linkToScreen) return false
        if (linkPath != other.linkPath) return false
        if (webviewOptions != other.webviewOptions) return false
        return true
    }

    /**
     * Folds each field in with the multiply-by-31 step, in the same order as equals, and uses 0
     * for a null field so equal objects give equal codes. For example, field hashes 1 then 2 give
     * 31 * 1 + 2 = 33 after the second step. Int overflow wraps around without error.
     */
    override fun hashCode(): Int {
        var result = highlightedTheme.hashCode()
        result = 31 * result + ctaButtonText.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + specialBuysDates.hashCode()
        result = 31 * result + (ctaTextColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (themeTextColor?.hashCode() ?: 0)
        result = 31 * result + (themeBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (dateTextColor?.hashCode() ?: 0)
        result = 31 * result + (dateBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + formattedDate.hashCode()
        result = 31 * result + (trackingID?.hashCode() ?: 0)
        result = 31 * result + (fileReference?.hashCode() ?: 0)
        result = 31 * result + (linkToScreen?.hashCode() ?: 0)
        result = 31 * result + (linkPath?.hashCode() ?: 0)
        result = 31 * result + (webviewOptions?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor value in declaration order; isSelected is not included.
     */
    override fun toString(): String {
        return "HomeHighlightedTileViewModel" +
                "(highlightedTheme=$highlightedTheme," +
                " ctaButtonText=$ctaButtonText," +
                " categoryId=$categoryId," +
                " date=$date," +
                " image=$image," +
                " specialBuysDates=$specialBuysDates," +
                " ctaTextColor=$ctaTextColor," +
                " ctaBackgroundColor=$ctaBackgroundColor," +
                " themeTextColor=$themeTextColor," +
                " themeBackgroundColor=$themeBackgroundColor," +
                " dateTextColor=$dateTextColor," +
                " dateBackgroundColor=$dateBackgroundColor," +
                " formattedDate=$formattedDate," +
                " trackingID=$trackingID," +
                " fileReference=$fileReference," +
                " linkToScreen=$linkToScreen," +
                " linkPath=$linkPath," +
                " webviewOptions=$webviewOptions" +
                ")"
    }
}
