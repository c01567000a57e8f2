package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.widget.TextView;

/**
 * Listener for the action key of a custom text field's keyboard; the field hands it to its inner
 * edit text.
 */
public interface EditorActionListener extends TextView.OnEditorActionListener {
}
