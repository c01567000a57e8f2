/*
 * Process-wide holder for one ResetListener and one LogoutListener; notifyListeners calls the
 * reset listener, then the logout listener, skipping any that is not set.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public class SessionCleanupManager {
    /**
     * instance is public and non-final, so getInstance recreates it if it has been set to null.
     */
    public static SessionCleanupManager instance = new SessionCleanupManager();
    ResetListener resetListener;
    LogoutListener logoutListener;

    public static SessionCleanupManager getInstance() {
        if (instance == null) {
            instance = new SessionCleanupManager();
        }
        return instance;
    }

    public void notifyListeners() {
        if (resetListener != null) {
            resetListener.onSessionReset();
        }
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    SessionCleanupManager() {

    }

    /**
     * Setting a listener replaces the previous one, and passing null turns that callback off.
     */
    public void setResetListener(ResetListener listener) {
        resetListener = listener;
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public LogoutListener getLogoutListener() {
        return logoutListener;
    }
}
