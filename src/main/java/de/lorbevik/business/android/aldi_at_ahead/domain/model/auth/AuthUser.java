/*
 * Holds a user's contact details, access and refresh tokens and a loggedIn flag, all fixed at
 * construction with no setters. getDisplayName builds a name on each call by joining the first and
 * last name with one space.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.auth;

import androidx.annotation.NonNull;

public class AuthUser {
    @NonNull
    private String email;
    @NonNull
    private String lastName;
    @NonNull
    private String firstName;
    @NonNull
    private String phone;
    /**
     * Both tokens are kept and returned as plain strings; nothing here checks their expiry or
     * refreshes them.
     */
    @NonNull
    private String accessToken;
    @NonNull
    private String refreshToken;
    private boolean loggedIn;


    public AuthUser(@NonNull String email,
                    @NonNull String lastName,
                    @NonNull String firstName,
                    @NonNull String phone,
                    @NonNull String accessToken,
                    @NonNull String refreshToken,
                    boolean loggedIn) {
        this.email = email;
        this.lastName = lastName;
        this.firstName = firstName;
        this.phone = phone;
        this.refreshToken = refreshToken;
        this.loggedIn = loggedIn;
        this.accessToken = accessToken;
    }


    @NonNull
    public String getLastName() {
        return lastName;
    }

    /**
     * No trimming is applied, so an empty first name gives a leading space: "" and "B" produce "
     * B".
     */
    @NonNull
    public String getDisplayName() {
        return firstName + " " + getLastName();
    }

    @NonNull
    public String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public String getRefreshToken() {
        return refreshToken;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
