/*
 * Maps the highlighted home tile from JSON: the theme and call-to-action texts, a date with a list
 * of CalendarEntity entries, limits on past and future on-sale dates, colours kept as raw strings,
 * and optional tracking, link and webview settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import org.threeten.bp.LocalDateTime

data class HomeHighlightedTileEntity(
    @SerializedName("highlighted_theme") var highlightedTheme: String,
    @SerializedName("cta_button_text") var ctaButtonText: String,
    @SerializedName("category_ID") var categoryId: String,
    @SerializedName("resourceType") var resourceType: String,
    @SerializedName("date") var date: LocalDateTime,
    @SerializedName("fileReference") var fileReference: String?,
    @SerializedName("pastOnSaleDatesMaxNum") var pastOnSaleDatesMaxNum: Int,
    @SerializedName("futureOnSaleDatesMaxNum") var futureOnSaleDatesMaxNum: Int,
    @SerializedName("calendar") var calendar: List<CalendarEntity>,
    @SerializedName("ctaTextColour") var ctaTextColor: String,
    @SerializedName("ctaColour") var ctaBackgroundColor: String,
    @SerializedName("themeBoxTextColour") var themeTextColor: String,
    @SerializedName("themeBoxColour") var themeBackgroundColor: String,
    @SerializedName("dateBoxTextColour") var dateTextColor: String,
    @SerializedName("dateBoxColour") var dateBackgroundColor: String,
    @SerializedName("trackingID") var trackingID: String?,
    @SerializedName("linkToScreen") var linkToScreen: String?,
    @SerializedName("linkPath") var linkPath: String?,
    @SerializedName("webviewOptions") var webviewOptions: WebviewOptions?
)
