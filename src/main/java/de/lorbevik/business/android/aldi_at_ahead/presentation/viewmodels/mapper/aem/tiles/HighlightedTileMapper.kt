/*
 * Maps a highlighted home tile to a carousel tile model, passing through its theme, colors, links
 * and mapped calendar entries and adding a date string formatted for the selected language. The
 * language comes from GetLanguageSelectionUseCase via blockingGet, so each map call blocks the
 * calling thread until that result arrives and propagates its error if it fails. Null tracking,
 * file, link and path values become empty strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.HomeHighlightedTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home.AemHomeMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class HighlightedTileMapper @Inject constructor(
    private val calendarViewMapper: AemHomeMapper,
    retrieveSelectedLanguageUseCase: GetLanguageSelectionUseCase,
) : BaseMapper<HomeHighlightedTileModel, CarouselTileModel>() {

    private val languageUseCase = retrieveSelectedLanguageUseCase

    override fun map(d: HomeHighlightedTileModel): CarouselTileModel {
        // "de".uppercase gives "DE", so a selected language "en" produces the tag "en-DE".
        val countryCode: String = languageUseCase.execute().blockingGet() + "-" + "de".uppercase(Locale.ROOT)
        val defaultLocale: Locale = Locale.forLanguageTag(countryCode)

        // On the country match the month comes first, such as "Mar 5 Tue"; otherwise the weekday
        // leads, such as "Tue 5 Mar".
        val dateFormatPattern: String = if ("de".equals(CountryCode.COUNTRY_HU.get(), ignoreCase = true)) {
            "MMM d EEE"
        } else {
            "EEE d MMM"
        }

        // Formatting d.date needs month, day-of-month and day-of-week fields, or DateTimeFormatter
        // throws.
        val localeFormatter = DateTimeFormatter.ofPattern(dateFormatPattern, defaultLocale)

        // Arguments are positional; fileReference is passed twice, first raw and then with null
        // replaced by "", and a null webviewOptions becomes a default WebviewOptions.
        return CarouselTileModel(
            d.highlightedTheme,
            d.ctaButtonText,
            d.categoryId,
            d.date,
            d.fileReference,
            calendarViewMapper.mapList(d.calendar),
            d.ctaTextColor,
            d.ctaBackgroundColor,
            d.themeTextColor,
            d.themeBackgroundColor,
            d.dateTextColor,
            d.dateBackgroundColor,
            localeFormatter.format(d.date),
            ValueUtils.firstNonNull(d.trackingID, ""),
            ValueUtils.firstNonNull(d.fileReference, ""),
            ValueUtils.firstNonNull(d.linkToScreen, ""),
            ValueUtils.firstNonNull(d.linkPath, ""),
            ValueUtils.firstNonNull(d.webviewOptions, WebviewOptions())
        )
    }
}
