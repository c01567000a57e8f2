/*
 * Contract for storing, reading and wiping one login's tokens, user id, expiry and social-login
 * flag as a single AuthToken record.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken;

public interface AuthCredentialsDataSource {
    void saveAuthCredentials(String accessToken, String userId, String sessionToken, String refreshToken, String expiresAt, String tokenType, boolean isSocialUser);
    AuthToken getAuthCredentials();
    void clearAuthCredentials();
}
