/*
 * Picks one of four alphanumeric username patterns from the language code and a short-name flag,
 * then hands the chosen pattern and the username to StringUtils.matchesRegex.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.validator

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StringUtils
import java.util.Locale
import javax.inject.Inject

class UsernameValidator @Inject constructor() {

    companion object {
        // At least 4 characters, just alphanumerics
        private const val USERNAME_PATTERN = "^[a-zA-Z0-9]{4,}$"

        // 2 to 15 characters, just alphanumerics
        private const val SHORT_USERNAME_PATTERN = "^[a-zA-Z0-9]{2,15}$"

        // At least 4 characters, alphanumerics and locale specific chars
        private const val USERNAME_PATTERN_EXTENDED =
            "^[a-zA-Z0-9áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{4,}$"

        // 2 to 15 characters, alphanumerics and locale specific chars
        private const val SHORT_USERNAME_PATTERN_EXTENDED =
            "^[a-zA-Z0-9áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{2,15}$"
    }

    fun isValidUsername(
        username: String,
        language: String,
        shortUsername: Boolean
    ): Boolean {
        // The code is uppercased with Locale.ENGLISH, so "hu" and "Hu" both select the extended
        // set; any other code falls to the plain ASCII patterns.
        val regexPattern = when (language.uppercase(Locale.ENGLISH)) {
            "HU",
            "IT",
            "SI",
            "CH" -> {
                // Short names allow 2 to 15 characters and long ones 4 or more with no upper
                // limit. For example, "ab" passes only when short, and "Ábel" passes for "HU" but
                // fails for "DE", where accented letters are not allowed.
                if (shortUsername) SHORT_USERNAME_PATTERN_EXTENDED else USERNAME_PATTERN_EXTENDED
            }
            else -> {
                if (shortUsername) SHORT_USERNAME_PATTERN else USERNAME_PATTERN
            }
        }
        return StringUtils.matchesRegex(regexPattern, username)
    }
}
