/*
 * Contract for persisted app settings: the session start time, timestamps keyed by TimestampKey,
 * on/off flags such as analytics, dark mode, data sync, remember-me and push, the session token
 * and user id, and the update and sync times. It also offers clearSession and clearAll, and
 * containsKey reports whether a given setting key is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppSettingsStorage.TimestampKey;

public interface AppSettingsStore {

    void clearSession();

    void clearAll();

    // ---- Session related methods -----------------------------------------------


    void setSessionStartTime(long sessionStartTime);

    long getSessionStartTime();

    // ---- Timestamps related methods -----------------------------------------------

    void putTimestamp(TimestampKey timestampKey, long nowTimestamp);

    /**
     * Returns a boxed Long, unlike the primitive getters, so callers must allow for null.
     */
    Long getTimestampFor(TimestampKey timestampKey);

    // ---- Boolean related methods -----------------------------------------------

    boolean isAnalyticsEnabled();

    void setAnalyticsEnabled(boolean analyticsEnabled);

    void setWishlistLoaded(boolean wishlistLoaded);

    boolean isWishlistLoaded();

    void setDarkMode(boolean darkMode);

    boolean isDarkMode();

    void setDataSynced(boolean setDataSynced);

    boolean isDataSynced();

    // ---- String related methods -----------------------------------------------

    String getSessionToken();

    void setSessionToken(String sessionToken);

    boolean isTokenValid();

    // ---- Long related methods -----------------------------------------------

    void setLastUpdateTime(long lastUpdateTime);

    boolean isLoggedIn();

    void setLastSyncTime(long timestamp);

    long getLastSyncTime();

    void setFirstLaunch(boolean firstLaunch);

    void setRememberMe(boolean rememberMe);

    boolean isRememberMe();

    void setPushEnabled(boolean wantsPushNotifications) ;

    void setOnboardingShown(boolean isOnboardingShown);

    boolean containsKey(String key);

    void setUserId(String sessionToken);
}
