/*
 * Session store used by EntryPresenter: prepared before registration, given credentials after
 * login, cleared on failures.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface EntrySessionManager {
    void prepareLogin();

    /**
     * onLoginSuccess passes the profile's middle name as the second argument.
     */
    void storeCredentials(String value, String isFirstLaunch);

    void clearSession();

}
