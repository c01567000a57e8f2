/*
 * Builds a plain-text ACTION_SEND intent with a subject and body, turning each literal backslash-n
 * sequence in the body into a real line break.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public class ShareUtils {

    public static Intent createShareIntent(@NonNull final String subject, @NonNull final String content) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, normalizeNewlines(content));
        sendIntent.setType("text/plain");
        return sendIntent;
    }

    private static String normalizeNewlines(final String content) {
        final StringBuilder normalizedContent = new StringBuilder();
        // Pattern.quote makes the split match the two characters backslash and n literally.
        // Trailing empty pieces are dropped, so "a\n\n" written out literally becomes ["a"], and
        // the output is "a" plus one line break.
        final String[] newLines = content.split(Pattern.quote("\\n"));
        if (newLines.length > 0) {
            for (final String newLine : newLines) {
                // Every piece, the last one too, gets a line break, so "a\nb" becomes "a", break,
                // "b", break; an empty string yields a single break.
                normalizedContent.append(newLine).append("\n");
            }
        }
        return normalizedContent.toString();
    }

    private ShareUtils() {
    }
}
