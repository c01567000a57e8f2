/*
 * Keeps the hybris health flag in PreferenceStore under a fixed key. Reads pass true as the
 * default for when nothing was written.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

public class PreferenceHybrisHealthyStore implements HybrisHealthyStore {

    @NonNull
    private final PreferenceStore preferences;

    public PreferenceHybrisHealthyStore(@NonNull PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setHybrisHealthy(final boolean hybrisHealthy) {
        preferences.putBoolean("shared_pref_hybris_healthy_check", hybrisHealthy);
    }

    @Override
    public void clearHybrisHealthy() {
        // Clears the whole injected PreferenceStore rather than removing only this key.
        preferences.clear();
    }

    @Override
    public boolean getHybrisHealthy() {
        return preferences.getBoolean("shared_pref_hybris_healthy_check", true);
    }
}
