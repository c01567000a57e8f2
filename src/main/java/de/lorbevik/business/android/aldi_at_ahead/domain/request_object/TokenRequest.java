/*
 * Wraps a single access token string for Gson under the key token.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    /**
     * User access token request object.
     */
    @SerializedName("token")
    private String token;

    /**
     * There is no setter, so the token is fixed at construction.
     */
    public TokenRequest(String token) {
        this.token = token;
    }
}
