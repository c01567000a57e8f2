/*
 * Gson payload with userId, password and newLogin keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * User login request object.
 */

public class LoginRequest {

    @NonNull
    @SerializedName("userId")
    private String userId;
    @NonNull
    @SerializedName("password")
    private String password;
    @NonNull
    @SerializedName("newLogin")
    private String newLogin;

    /**
     * userId is not set here; call setUserId before serializing, because default Gson settings
     * omit a null userId from the JSON.
     */
    public LoginRequest(@NonNull String password,
                        @NonNull String newLogin) {
        this.password = password;
        this.newLogin = newLogin;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
