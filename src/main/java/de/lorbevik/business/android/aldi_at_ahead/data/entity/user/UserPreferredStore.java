/*
 * Gson fills the store entity from the JSON key "POS", and the getter returns that entity exactly
 * as it was deserialized, with no fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

public class UserPreferredStore {

    @SerializedName("POS")
    private StoreEntity preferredStore;

    @NonNull
    public StoreEntity getPreferredStore() {
        return preferredStore;
    }
}
