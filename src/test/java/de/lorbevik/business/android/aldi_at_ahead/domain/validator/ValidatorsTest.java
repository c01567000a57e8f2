/*
 * Pins down the input validators with fixed example strings: which passwords a country code
 * accepts, how username length and letters depend on the country and a boolean form flag, and how
 * e-mails match with and without trimming. Each validator is built fresh with no setup, so every
 * assertion is one call on a literal input.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules that login, registration and the account screens check before sending. */
public class ValidatorsTest {

    @Test
    public void passwordRulesFollowTheCountryCharset() {
        PasswordValidator validator = new PasswordValidator();
        // "Abcdef1!" has eight characters and passes for "xx". The seven-character "Abcde1!" fails
        // for "de", and "abcdef1!" fails for "DE" with only its capital letter removed.
        assertTrue(validator.isValidPassword("Abcdef1!", "xx"));
        assertFalse(validator.isValidPassword("Abcde1!", "de"));
        assertFalse(validator.isValidPassword("abcdef1!", "DE"));
        // The same password with Ä passes for "at" but fails for "xx", so the allowed letters come
        // from the country code and not from the password alone.
        assertTrue(validator.isValidPassword("Äbcdef1!", "at"));
        assertFalse(validator.isValidPassword("Äbcdef1!", "xx"));
        assertTrue(validator.isValidPassword("Čbcdef1!", "hu"));
    }

    @Test
    public void usernameLengthAndCharsetDependOnCountryAndForm() {
        UsernameValidator validator = new UsernameValidator();
        assertTrue(validator.isValidUsername("Zoe1", "de", false));
        assertFalse(validator.isValidUsername("Zo", "de", false));
        // Only the boolean differs from the line above: with true, the two-letter "Zo" is accepted
        // for "de".
        assertTrue(validator.isValidUsername("Zo", "de", true));
        assertFalse(validator.isValidUsername("abcdefghijklmnop", "de", true));
        assertFalse(validator.isValidUsername("Zoë", "de", true));
        assertTrue(validator.isValidUsername("Zoë", "it", true));
    }

    @Test
    public void emailsMatchOnlyAfterTrimming() {
        EmailValidatorWithTrim validator = new EmailValidatorWithTrim();
        // The padded address is rejected as it stands; only the result of trimEmail matches.
        assertFalse(validator.isValidEmail(" max@example.at "));
        assertTrue(validator.isValidEmail(validator.trimEmail(" max@example.at ")));
        assertFalse(validator.isValidEmail("max@example"));
        assertTrue(new EmailValidator().isValidEmail("max.muster@shop.example.de"));
        assertFalse(new EmailValidator().isValidEmail("Max@example.de"));
    }
}
