/*
 * Gson payload for a password change, serialized under the keys userId, old and new.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Change password request object.
 */

public class ChangePasswordRequest {

    @NonNull
    @SerializedName("userId")
    private String userId;
    @NonNull
    @SerializedName("old")
    private String oldPassword;
    @NonNull
    @SerializedName("new")
    private String newPassword;

    /**
     * userId is not taken here and stays null until setUserId runs; with default Gson settings the
     * userId key is left out until then.
     */
    public ChangePasswordRequest(@NonNull String oldPassword,
                                 @NonNull String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
