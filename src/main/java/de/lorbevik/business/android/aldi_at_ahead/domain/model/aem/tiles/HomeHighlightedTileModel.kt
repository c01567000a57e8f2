/*
 * Holds the data of a highlighted home tile: theme text, call-to-action label, category id, a
 * LocalDateTime, an image reference, two limits on past and future sale dates, a list of
 * DatedHomeLink entries, optional colours and link targets, and a tracking id. Unlike the other
 * tiles it does not extend Tile. equals and hashCode cover all 18 constructor values in the same
 * order. The companion hands out one shared default instance, built once.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.DatedHomeLink
import org.threeten.bp.LocalDateTime

/**
 * Not a Tile subclass, so it cannot be passed where a Tile is expected.
 */
class HomeHighlightedTileModel(
    val highlightedTheme: String,
    val ctaButtonText: String,
    val categoryId: String,
    val date: LocalDateTime,
    val fileReference: String,
    private val pastOnSaleDatesMaxNum: Int,
    private val futureOnSaleDatesMaxNum: Int,
    val calendar: List<DatedHomeLink>,
    val ctaTextColor: String?,
    val ctaBackgroundColor: String?,
    val themeTextColor: String?,
    val themeBackgroundColor: String?,
    val dateTextColor: String?,
    val dateBackgroundColor: String?,
    val trackingID: String,
    val linkToScreen: String?,
    val linkPath: String?,
    val webviewOptions: WebviewOptions?
) {

    /**
     * date compares by LocalDateTime equality down to the nanosecond, so two tiles built moments
     * apart with LocalDateTime.now() differ. calendar compares element by element, in order,
     * through each DatedHomeLink's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeHighlightedTileModel) return false

        if (highlightedTheme != other.highlightedTheme) return false
        if (ctaButtonText != other.ctaButtonText) return false
        if (categoryId != other.categoryId) return false
        if (date != other.date) return false
        if (fileReference != other.fileReference) return false
        if (pastOnSaleDatesMaxNum != other.pastOnSaleDatesMaxNum) return false
        if (futureOnSaleDatesMaxNum != other.futureOnSaleDatesMaxNum) return false
        if (calendar != other.calendar) return false
        if (ctaTextColor != other.ctaTextColor) return false
        if (ctaBackgroundColor != other.ctaBackgroundColor) return false
        if (themeTextColor != other.themeTextColor) return false
        if (themeBackgroundColor != other.themeBackgroundColor) return false
        if (dateTextColor != other.dateTextColor) return false
        if (dateBackgroundColor != other.dateBackgroundColor) return false
        if (trackingID != other.trackingID) return false
        if (linkToScreen != other.linkToScreen) return false
        if (linkPath != other.linkPath) return false
        if (webviewOptions != other.webviewOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = highlightedTheme.hashCode()
        result = 31 * result + ctaButtonText.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + fileReference.hashCode()
        // The Int fields are added directly instead of through hashCode; an Int's hash is the
        // value itself, so the result is the same. For example, result 10 and
        // pastOnSaleDatesMaxNum 3 give 31 * 10 + 3 = 313.
        result = 31 * result + pastOnSaleDatesMaxNum
        result = 31 * result + futureOnSaleDatesMaxNum
        result = 31 * result + calendar.hashCode()
        result = 31 * result + (ctaTextColor?.hashCode() ?: 0)
        result = 31 * result + (ctaBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (themeTextColor?.hashCode() ?: 0)
        result = 31 * result + (themeBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + (dateTextColor?.hashCode() ?: 0)
        result = 31 * result + (dateBackgroundColor?.hashCode() ?: 0)
        result = 31 * result + trackingID.hashCode()
        result = 31 * result + (linkToScreen?.hashCode() ?: 0)
        result = 31 * result + (linkPath?.hashCode() ?: 0)
        result = 31 * result + (webviewOptions?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the two private limits, which have no other outside access.
     */
    override fun toString(): String {
        return "HomeHighlightedTileModel(highlightedTheme=$highlightedTheme, ctaButtonText=$ctaButtonText, categoryId=$categoryId, date=$date, fileReference=$fileReference, pastOnSaleDatesMaxNum=$pastOnSaleDatesMaxNum, futureOnSaleDatesMaxNum=$futureOnSaleDatesMaxNum, calendar=$calendar, ctaTextColor=$ctaTextColor, ctaBackgroundColor=$ctaBackgroundColor, themeTextColor=$themeTextColor, themeBackgroundColor=$themeBackgroundColor, dateTextColor=$dateTextColor, dateBackgroundColor=$dateBackgroundColor, trackingID=$trackingID, linkToScreen=$linkToScreen, linkPath=$linkPath, webviewOptions=$webviewOptions)"
    }

    companion object {
        /**
         * Built once when the companion is initialized, so LocalDateTime.now() runs a single time and every
         * default shares that date. The nullable colour and link fields get "" rather than null.
         * As a result, the default does not equal a tile built with nulls in those places.
         */
        private val EMPTY = HomeHighlightedTileModel(
            "",
            "",
            "",
            LocalDateTime.now(),
            "",
            0,
            0,
            emptyList(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            WebviewOptions()
        )

        /**
         * Makes getDefault callable from Java as a static method on HomeHighlightedTileModel, not
         * only through Companion.
         */
        @JvmStatic
        fun getDefault(): HomeHighlightedTileModel {
            // Returns the same object on every call, so any two defaults pass the identity check
            // at the top of equals. Callers that need a distinct tile must construct one.
            return EMPTY
        }
    }
}
