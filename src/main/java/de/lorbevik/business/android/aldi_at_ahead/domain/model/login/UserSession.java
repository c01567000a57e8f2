/*
 * Holds a signed-in user's id, token, email, display name, verification flag and avatar URL. The
 * constructor sets all six fields once, there are no setters, and each value is read back through
 * a same-named accessor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.login;

import androidx.annotation.NonNull;

public class UserSession {

    @NonNull
    private String id;
    @NonNull
    private String token;
    @NonNull
    private String email;
    @NonNull
    private String name;
    /**
     * A primitive boolean, so it has no null state and holds exactly the flag passed in.
     */
    private boolean verified;
    @NonNull
    private String avatarUrl;

    public UserSession(@NonNull String id,
                       @NonNull String token,
                       @NonNull String email,
                       @NonNull String name,
                       boolean verified,
                       @NonNull String avatarUrl) {
        this.id = id;
        this.token = token;
        this.email = email;
        this.name = name;
        this.verified = verified;
        this.avatarUrl = avatarUrl;
    }

    @NonNull
    public String token() {
        // Returns the stored reference unchanged, with no formatting or trimming.
        return token;
    }

    @NonNull
    public String id() {
        return id;
    }

    @NonNull
    public String avatarUrl() {
        return avatarUrl;
    }

    @NonNull
    public String email() {
        return email;
    }

    @NonNull
    public String name() {
        return name;
    }

    public boolean verified() {
        return verified;
    }
}
