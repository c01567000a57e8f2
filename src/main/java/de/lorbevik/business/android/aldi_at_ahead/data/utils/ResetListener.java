/*
 * Callback run first by SessionCleanupManager.notifyListeners when the session is reset.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface ResetListener {
    void onSessionReset();
}
