/*
 * Component contract that injects SessionExpiredActivity; SessionExpiredActivityBase casts its
 * component to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface SessionExpiredComponent {
    void injectSessionActivity(SessionExpiredActivity sessionExpiredActivity);
}
