package de.lorbevik.business.android.aldi_at_ahead.utils.text;

/**
 * The same no-op TextWatcher as the one in presentation.adapters, under the name the edit text
 * views import.
 */
public abstract class TextWatcherAdapter
        extends de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.TextWatcherAdapter {
}
