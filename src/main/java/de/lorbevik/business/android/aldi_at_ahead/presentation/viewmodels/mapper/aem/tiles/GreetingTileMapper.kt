/*
 * Builds the greeting tile: the label of the first greeting time range active now, or else the
 * main title, plus the username and closing punctuation, a normalized image URL and a visibility
 * flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.GreetingModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class GreetingTileMapper @Inject constructor() {
    fun mapGreeting(
        greetingModel: GreetingModel,
        username: String
    ): GreetingTileViewModel {
        // If no range is active and mainTitle is null, the !! throws NullPointerException.
        var title: String =
            (greetingModel.greetingTimes.firstOrNull(ActiveGreetingPredicate)?.label ?: greetingModel.mainTitle)!!
        var imageUrl = greetingModel.greetingText

        if (TextFormatUtils.isNotEmpty(imageUrl) && !imageUrl.startsWith("http")) {
            imageUrl = "https://$imageUrl"
        }

        if (TextFormatUtils.isNotEmpty(username)) {
            val exclamation = if ("de".equals(CountryCode.COUNTRY_HU.get(), ignoreCase = true)) "!" else "."
            // With title "Hello" and username "u1" this yields "Hello, u1!" when the country check
            // matches, otherwise "Hello, u1.".
            title = String.format("%s%s%s%s%s", title, ",", " ", username, exclamation)
        } else if ("de".equals(CountryCode.COUNTRY_HU.get(), ignoreCase = true)) {
            // Without a username, "!" is appended only on the country match; otherwise the title
            // stays unchanged.
            title = String.format("%s%s", title, "!")
        }

        // A null isVisible becomes false.
        val isVisible = ValueUtils.firstNonNull(greetingModel.isVisible, false)
        return GreetingTileViewModel(title, imageUrl, isVisible)
    }
}
