/*
 * Checks an email address against one lowercase-only pattern with matches(), so the whole string
 * must fit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.validator

import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

class EmailValidator @Inject constructor() {

    companion object {
        private const val EMAIL_PATTERN = "[a-z0-9+._%\\-+]{1,256}" + "@" +
                "[a-z0-9][a-z0-9\\-]{0,64}" + "(\\." + "[a-z0-9][a-z0-9\\-]{0,25})+"
    }


    fun isValidEmail(email: String): Boolean {
        val pattern = Pattern.compile(EMAIL_PATTERN)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }
}
