/*
 * Declares a final class with no members, so it carries no behaviour.
 */
package de.lorbevik.business.android.aldi_at_ahead.data;

public final class DataUtils {
}
