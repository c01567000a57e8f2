/*
 * Declares a final class with no members; it cannot be subclassed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base;

public final class ViewModelFactory {
}
