/*
 * Callback pair for a choice between a primary and a secondary action.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners;

public interface ConfirmationListener {
    void onPrimary();
    void onSecondary();
}
