/*
 * Formats a special-buys date for display in the user's selected language. The locale is built
 * from that language and a fixed country, and the model's date is then turned into the day of
 * month, the abbreviated month and the short weekday.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysDateModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class SpecialBuysViewMapper @Inject constructor(
    private val retriveSelectedLanguageUseCase: GetLanguageSelectionUseCase
) : BaseMapper<SpecialBuysDateModel, SpecialBuyDateViewModel>() {

    override fun map(e: SpecialBuysDateModel): SpecialBuyDateViewModel {
        // Blocks until the language selection use case emits, and runs again on every map call.
        val language = retriveSelectedLanguageUseCase.execute().blockingGet()
        // The country part of the language tag is always "DE".
        val locale = Locale.forLanguageTag("$language-${"de".lowercase().uppercase(Locale.getDefault())}")
        val date = e.date

        // "EE" gives the short weekday name and "MMM" the abbreviated month name in the chosen
        // locale.
        val dayOfWeekFormatter = DateTimeFormatter.ofPattern("EE", locale)
        val monthFormatter = DateTimeFormatter.ofPattern("MMM", locale)

        val dateId = e.id
        val dateName = e.name
        // The same date value as above is passed on unchanged alongside the formatted parts.
        val dateMillis = e.date
        val dateSubCategories = e.subcategories
        val dayOfMonth = String.format(locale, "%d", date?.dayOfMonth.toString().toInt())
        val month = monthFormatter.format(date)
        val weekDay = dayOfWeekFormatter.format(date)

        return SpecialBuyDateViewModel(dateId,dateName,dateMillis,dateSubCategories,dayOfMonth,month,weekDay)
    }
}
