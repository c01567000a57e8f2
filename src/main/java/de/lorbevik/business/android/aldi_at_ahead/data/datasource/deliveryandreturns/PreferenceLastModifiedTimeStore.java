/*
 * Stores the delivery and returns last-modified time as a long in PreferenceStore under one fixed
 * key, which the setter and the getter share.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Inject;

/**
 * class stores the preferences for the last modified time.
 */
public class PreferenceLastModifiedTimeStore implements LastModifiedTimeStore {

    @NonNull
    private PreferenceStore preferences;

    @Inject
    public PreferenceLastModifiedTimeStore(@NonNull PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setLastModifiedTime(@NonNull Long lastModifiedTime) {
        preferences.putLong("pref_delivery_return_last_modified_time", lastModifiedTime);
    }

    @Nullable
    @Override
    public Long getLastModifiedTime() {
        // 0L is the fallback handed to PreferenceStore for a key that was never written.
        return preferences.getLong("pref_delivery_return_last_modified_time", 0L);
    }
}
