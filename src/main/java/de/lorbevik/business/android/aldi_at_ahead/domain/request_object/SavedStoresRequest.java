/*
 * Builds a body that saves one store for a user, with userId, contactEmail and a one-entry
 * savedStores list; Gson writes each SavedStore with the keys defaultStore and preferredStoreId.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SavedStoresRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("savedStores")
    private List<SavedStore> savedStores;

    public SavedStoresRequest(@NonNull String userId, @NonNull String idStore) {
        this.userId = userId;
        // contactEmail takes the same value as userId.
        this.contactEmail = userId;
        // singletonList gives an immutable list holding exactly one store.
        this.savedStores = Collections.singletonList(new SavedStore(idStore));
    }

    public static class SavedStore {

        @SerializedName("defaultStore")
        private boolean defaultStore;

        @SerializedName("preferredStoreId")
        private String preferredStoreId;

        public SavedStore(String preferredStoreId) {
            // Every SavedStore built through this constructor is marked as the default store.
            this.defaultStore = true;
            this.preferredStoreId = preferredStoreId;
        }
    }
}
