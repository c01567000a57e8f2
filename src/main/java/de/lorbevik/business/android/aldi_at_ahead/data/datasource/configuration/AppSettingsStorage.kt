/*
 * Keeps app-wide booleans, longs and strings in a PreferenceStore under the companion keys and the
 * TimestampKey entries. Several methods share a key even though their names differ, so the key
 * each one uses decides which setter a getter sees. Every getter falls back to false, 0 or an
 * empty string when nothing is stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import javax.inject.Inject

class AppSettingsStorage @Inject constructor(private val storage: PreferenceStore) : AppSettingsStore {

    /**
     * Reads the same key that setPushEnabled writes, so it returns whatever was last passed there.
     */
    override fun isTokenValid(): Boolean {
        return storage.getBoolean(KEY_ADOBE_TARGET, false)
    }

    override fun getLastSyncTime(): Long {
        return storage.getLong(KEY_APPUPDATE_TIMESTAMP, 0L)
    }

    override fun setLastSyncTime(time: Long) {
        storage.putLong(KEY_APPUPDATE_TIMESTAMP, time)
    }

    /**
     * A stored 0 counts as absent. For example, putTimestamp(ANALYTICS, 0) followed by
     * getTimestampFor(ANALYTICS) returns null, not 0, so a real time of 0 cannot be told apart
     * from an unset one.
     */
    override fun getTimestampFor(timestamp: TimestampKey): Long? {
        val storedValue = storage.getLong(timestamp.key, 0L)
        return if (storedValue == 0L) null else storedValue
    }

    override fun putTimestamp(timestamp: TimestampKey, value: Long) {
        storage.putLong(timestamp.key, value)
    }


    /**
     * The key written here is read by isLoggedIn, not by isWishlistLoaded.
     */
    override fun setWishlistLoaded(display: Boolean) {
        storage.putBoolean(KEY_DISPLAY_SEARCH_STORE, display)
    }

    /**
     * Reads the key that setFirstLaunch writes.
     */
    override fun isWishlistLoaded(): Boolean {
        return storage.getBoolean(KEY_RATING, false)
    }

    override fun setDarkMode(enable: Boolean) {
        storage.putBoolean(KEY_CRASH_REPORT, enable)
    }

    override fun isDarkMode(): Boolean {
        return storage.getBoolean(KEY_CRASH_REPORT, false)
    }

    override fun setFirstLaunch(isFirstLaunch: Boolean) {
        storage.putBoolean(KEY_RATING, isFirstLaunch)
    }

    override fun setDataSynced(sync: Boolean) {
        storage.putBoolean(KEY_PERFORMANCE, sync)
    }

    override fun isDataSynced(): Boolean {
        return storage.getBoolean(KEY_PERFORMANCE, false)
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        storage.putBoolean(KEY_FACEBOOK_SDK, enabled)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return storage.getBoolean(KEY_FACEBOOK_SDK, false)
    }

    override fun setPushEnabled(enabled: Boolean) {
        storage.putBoolean(KEY_ADOBE_TARGET, enabled)
    }

    override fun isRememberMe(): Boolean {
        return storage.getBoolean(KEY_YOUTUBE, false)
    }

    override fun setRememberMe(enabled: Boolean) {
        storage.putBoolean(KEY_YOUTUBE, enabled)
    }

    /**
     * The string goes under the app-version key, and containsKey compares against it.
     */
    override fun setUserId(currentVersion: String) {
        storage.putString(KEY_APP_VERSION, currentVersion)
    }

    override fun setSessionToken(deviceUUID: String) {
        storage.putString(KEY_DEVICE_UUID, deviceUUID)
    }

    /**
     * Returns true when the stored string differs from currentVersion. For example, stored "1.2"
     * and current "1.3" give true, and the same value gives false. With nothing stored the
     * comparison is against the empty fallback, so any non-empty currentVersion gives true.
     */
    override fun containsKey(currentVersion: String): Boolean {
        val key = storage.getString(KEY_APP_VERSION, "")
        return !(key ?: "").contentEquals(currentVersion)
    }

    override fun getSessionToken(): String {
        return storage.getString(KEY_DEVICE_UUID, "") ?: ""
    }

    override fun setLastUpdateTime(timestamp: Long) {
        storage.putLong(KEY_APP_TIMESTAMP, timestamp)
    }

    /**
     * Shares its key with setSessionStartTime, and returns 0 when that was never called.
     */
    override fun getSessionStartTime(): Long {
        return storage.getLong(KEY_FIREBASE_TOKEN_TIMESTAMP, 0L)
    }

    override fun setSessionStartTime(timestamp: Long) {
        storage.putLong(KEY_FIREBASE_TOKEN_TIMESTAMP, timestamp)
    }

    override fun isLoggedIn(): Boolean {
        // Reads the flag that setWishlistLoaded writes.
        return storage.getBoolean(KEY_DISPLAY_SEARCH_STORE, false)
    }

    override fun setOnboardingShown(seen: Boolean) {
        storage.putBoolean(KEY_HAS_SEEN_LANGUAGE_SCREEN, seen)
    }

    /**
     * This method is not part of AppSettingsStore, so callers need the concrete class to reach it.
     * It reads the flag that setOnboardingShown writes.
     */
    fun hasSeenLanguageScreen(): Boolean {
        return storage.getBoolean(KEY_HAS_SEEN_LANGUAGE_SCREEN, false)
    }

    /**
     * Writes 0 to the delivery-return timestamp key only; every other setting keeps its value.
     */
    override fun clearAll() {
        storage.putLong(KEY_DELIVERY_RETURN_LAST_MODIFIED_TIME, 0)
    }

    override fun clearSession() {
        storage.clear()
    }

    /**
     * These strings are the names used for persisting. Changing one means values saved under the
     * old name are no longer read.
     */
    companion object {
        private const val KEY_ADOBE_TARGET = "PREF_ADOBE_TARGET_STATUS"
        private const val KEY_APPUPDATE_TIMESTAMP = "PREF_APPUPDATE_TIMESTAMP"
        private const val KEY_FACEBOOK_SDK = "PREF_FACEBOOK_SDK_STATUS"
        private const val KEY_HAS_SEEN_LANGUAGE_SCREEN = "PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH"

        private const val KEY_DEVICE_UUID = "PREF_DEVICE_UUID"
        private const val KEY_APP_VERSION = "PREF_APPVERSION"
        private const val KEY_APP_TIMESTAMP = "PREF_RATEAPP_TIMESTAMP"
        private const val KEY_FIREBASE_TOKEN_TIMESTAMP = "PREF_FIREBASE_TOKEN_TIMESTAMP"
        private const val KEY_DISPLAY_SEARCH_STORE = "pref_display_search_store"
        private const val KEY_RATING = "PREF_RATING_REVIEW"

        private const val KEY_CRASH_REPORT = "PREF_CRASH_REPORT"
        private const val KEY_DELIVERY_RETURN_LAST_MODIFIED_TIME = "pref_delivery_return_last_modified_time"

        private const val KEY_PERFORMANCE = "pref_performance_toggle"
        private const val KEY_YOUTUBE = "pref_youtube_toggle"
    }

    /**
     * Each entry carries its own preference key, which getTimestampFor and putTimestamp use
     * directly.
     */
    enum class TimestampKey(val key: String) {
        LAST_MODIFIED("pref_last_modified_time"),
        ANALYTICS("pref_analytics_consent_time"),
        LEGAL_PERIOD_DEADLINE("pref_legal_period_deadline"),
        LAST_MODIFIED_LOCALIZABLE("pref_localizable_last_modified_time")
    }
}
