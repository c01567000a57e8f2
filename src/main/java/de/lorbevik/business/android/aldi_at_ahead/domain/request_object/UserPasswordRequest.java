/*
 * Gson payload with userId and password keys for password-related user operations.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Class for request object to handle user password related operations.
 */

public class UserPasswordRequest {

    @NonNull
    @SerializedName("userId")
    private String userId;
    @NonNull
    @SerializedName("password")
    private String password;

    /**
     * Only the password is taken here. setUserId fills userId afterwards, and until then default
     * Gson settings omit the userId key.
     */
    public UserPasswordRequest(@NonNull String password) {
        this.password = password;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
