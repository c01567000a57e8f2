/*
 * Callback run by SessionCleanupManager.notifyListeners after the reset listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface LogoutListener {
    void onLogout();
}
