/*
 * Holds login credentials for Gson: email is serialized under username, and password under
 * password. The socialUser flag stays local.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class LoginCredentials {

    @SerializedName("username")
    private final String email;
    @SerializedName("password")
    private final String password;

    /**
     * The transient modifier keeps this flag out of Gson output; it is read only through
     * isSocialUser.
     */
    private transient boolean socialUser;

    public LoginCredentials(@NonNull String email,
                            @NonNull String password, boolean isSocialUser) {
        this.email = email;
        this.password = password;
        this.socialUser = isSocialUser;
    }

    public String getEmail() {
        return email;
    }

    public boolean isSocialUser() {
        return socialUser;
    }
}
