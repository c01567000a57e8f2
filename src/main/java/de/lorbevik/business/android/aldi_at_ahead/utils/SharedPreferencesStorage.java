/*
 * Adapts one SharedPreferences file to the PreferenceStore interface. Reads pass the caller's
 * default straight through, and it is returned when the key is absent. Each write, removal and
 * clear opens its own editor and applies it at once, so no two calls are ever batched into one
 * transaction.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

/**
 * PreferenceStore on top of the app's one (encrypted) SharedPreferences file. Writes are applied
 * asynchronously; reads see them at once.
 */
public class SharedPreferencesStorage implements PreferenceStore {

    @NonNull
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesStorage(@NonNull SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // A key stored under another type makes SharedPreferences throw ClassCastException rather
        // than return the default.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public void clear() {
        // Removes every key in the file, not only those this store wrote, because the editor's
        // clear covers the whole file.
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
