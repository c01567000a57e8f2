/*
 * Callback with a single no-argument method for signalling that an action happened.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys;

public interface OnActionListener {
    public void onAction();
}
