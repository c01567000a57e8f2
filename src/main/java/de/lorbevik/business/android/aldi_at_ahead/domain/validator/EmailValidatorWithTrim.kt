package de.lorbevik.business.android.aldi_at_ahead.domain.validator

import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

class EmailValidatorWithTrim @Inject constructor() {

    companion object {
        private const val EMAIL_PATTERN = "^[a-z0-9._%+-]{1,64}@[a-z0-9-]{1,255}(\\.[a-z0-9-]{2,255})?(\\.[a-z]{2,63})+"
    }

    /**
     * Does not trim itself; leading or trailing spaces fail the whole-string match, so run
     * trimEmail first.
     */
    fun isValidEmail(email: String): Boolean {
        val pattern: Pattern = Pattern.compile(EMAIL_PATTERN)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun trimEmail(email: String) = email.trim()
}
