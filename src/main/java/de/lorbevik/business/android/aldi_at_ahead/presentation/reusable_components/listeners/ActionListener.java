/*
 * Callback with no arguments, invoked when a single action happens.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners;

public interface ActionListener {
    void onAction();
}
