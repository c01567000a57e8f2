package de.lorbevik.business.android.aldi_at_ahead.domain.validator

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StringUtils
import java.util.Locale
import javax.inject.Inject

class PasswordValidator @Inject constructor() {

    companion object {
        // At least 8 characters, one lower, one upper, one number, one special character.
        private const val PASSWORD_PATTERN =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-z\\d!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~]{8,}$"

        // At least 8 characters, one lower, one upper (German umlauts allowed), one number, one special character.
        private const val PASSWORD_PATTERN_GERMAN =
            "^(?=.*[a-zöäåü])(?=.*[A-ZÄÖÜ])(?=.*\\d)(?=.*[!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-zÀ-ž\\d!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~]{8,}$"

        // At least 8 characters, one lower, one upper (extended latin charset), one number, one special character.
        private const val PASSWORD_PATTERN_EXTENDED =
            "^(?=.*[a-záéíöüóúőűčšžćđàèìòùçœâêîôûïëäß])(?=.*[A-ZÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ])(?=.*\\d)(?=.*[!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-z\\d!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{8,}$"
    }

    /**
     * Every pattern needs 8 or more characters with a lowercase, an uppercase, a digit and one of
     * the listed specials; "Abcdef1!" passes all three. Unknown or empty codes use the ASCII-only
     * pattern.
     */
    fun isValidPassword(password: String, language: String): Boolean {
        // Locale.ENGLISH keeps the mapping independent of the device locale; in a Turkish locale
        // "it" would become "İT" and miss its branch.
        val regexPattern = when (language.uppercase(Locale.ENGLISH)) {
            "DE",
            "AT" -> PASSWORD_PATTERN_GERMAN
            "HU",
            "IT",
            "CH",
            "SI" -> PASSWORD_PATTERN_EXTENDED
            else -> PASSWORD_PATTERN
        }
        return StringUtils.matchesRegex(regexPattern, password)
    }
}
