/*
 * Key-value store interface for string, boolean and long values. Each getter takes a fallback
 * default, and entries can be removed one key at a time or cleared all at once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface PreferenceStore {
    void putString(String key, String value);
    boolean getBoolean(String key, boolean defaultValue);
    String getString(String key, String defaultValue);
    void putLong(String key, long value);
    void putBoolean(String key, boolean value);
    long getLong(String key, long defaultValue);
    void clear();
    void remove(String key);
}
