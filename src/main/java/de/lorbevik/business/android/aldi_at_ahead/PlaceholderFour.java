/*
 * Empty final class with no fields, methods or declared constructors.
 */
package de.lorbevik.business.android.aldi_at_ahead;

public final class PlaceholderFour {
}
