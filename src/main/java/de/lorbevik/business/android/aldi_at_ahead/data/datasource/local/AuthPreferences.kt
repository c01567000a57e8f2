/*
 * Keeps the signed-in user's tokens encrypted through StringCipher in a PreferenceStore, and
 * caches them in memory as an AuthToken. getAuthCredentials serves the cache when it is filled,
 * and otherwise rebuilds it from storage. saveAuthCredentials writes storage and sets the cache.
 * clearAuthCredentials resets both, so the next read goes back to storage.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.AuthCredentialsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.StringCipher
import javax.inject.Inject

/**
 * Handles user authentication storage.
 */
class AuthPreferences @Inject constructor(
    private val storage: PreferenceStore,
    private val encryptionProvider: StringCipher
) : AuthCredentialsDataSource {

    /**
     * Cache shared by all three methods. While it is non-null, getAuthCredentials never reads
     * storage again.
     */
    private var authUser: AuthToken? = null

    override fun getAuthCredentials(): AuthToken? {
        if (authUser != null) {
            return authUser
        }

        // Every string is decrypted on each call until a complete set is found. A null result
        // leaves the cache empty, so failed loads are retried on the next call.
        val authUserId = encryptionProvider.decrypt(storage.getString(KEY_AUTH_USER_ID, null))
        val authAccessToken = encryptionProvider.decrypt(storage.getString(KEY_ACCESS_TOKEN, null))
        val authRefreshToken = encryptionProvider.decrypt(storage.getString(KEY_REFRESH_TOKEN, null))
        val authMobileHandshake = encryptionProvider.decrypt(storage.getString(KEY_MOBILE_HANDSHAKE, null))
        val authTokenType = encryptionProvider.decrypt(storage.getString(KEY_TOKEN_TYPE, null))
        val authLoginToken = encryptionProvider.decrypt(storage.getString(KEY_LOGIN_TOKEN, null))
        // The social flag is not encrypted and defaults to false when absent.
        val authSocialUser = storage.getBoolean(KEY_SOCIAL_USER_KEY, false)

        // The login token is the only string allowed to be null here. If any of the other five is
        // missing, the method returns null.
        if (authUserId != null &&
            authAccessToken != null &&
            authRefreshToken != null &&
            authMobileHandshake != null &&
            authTokenType != null
        ) {
            // AuthToken takes its arguments in a different order than saveAuthCredentials does:
            // user id, access, type, refresh, login, handshake, social. Both constructors must
            // follow that order.
            authUser = AuthToken(
                authUserId,
                authAccessToken,
                authTokenType,
                authRefreshToken,
                authLoginToken,
                authMobileHandshake,
                authSocialUser
            )
        }
        return authUser
    }

    override fun saveAuthCredentials(
        authUserId: String?,
        authAccessToken: String?,
        authRefreshToken: String?,
        authLoginToken: String?,
        authMobileHandshake: String?,
        authTokenType: String?,
        socialUser: Boolean
    ) {
        storage.putString(KEY_AUTH_USER_ID, encryptionProvider.encrypt(authUserId))
        storage.putString(KEY_ACCESS_TOKEN, encryptionProvider.encrypt(authAccessToken))
        storage.putString(KEY_REFRESH_TOKEN, encryptionProvider.encrypt(authRefreshToken))
        storage.putString(KEY_LOGIN_TOKEN, encryptionProvider.encrypt(authLoginToken))
        storage.putString(KEY_MOBILE_HANDSHAKE, encryptionProvider.encrypt(authMobileHandshake))
        storage.putString(KEY_TOKEN_TYPE, encryptionProvider.encrypt(authTokenType))
        storage.putBoolean(KEY_SOCIAL_USER_KEY, socialUser)
        // Null arguments become empty strings in the cache only; storage receives whatever encrypt
        // returns for them. getAuthCredentials on this instance therefore sees "" until the cache
        // is cleared.
        authUser = AuthToken(
            authUserId ?: "",
            authAccessToken ?: "",
            authTokenType ?: "",
            authRefreshToken ?: "",
            authLoginToken ?: "",
            authMobileHandshake ?: "",
            socialUser
        )
    }

    /**
     * Setting the cache to null at the end makes the next getAuthCredentials reload from storage.
     * After these writes, that reload finds no complete set.
     */
    override fun clearAuthCredentials() {
        storage.putString(KEY_AUTH_USER_ID, null)
        storage.putString(KEY_ACCESS_TOKEN, null)
        storage.putString(KEY_REFRESH_TOKEN, null)
        storage.putString(KEY_TOKEN_TYPE, null)
        storage.putString(KEY_MOBILE_HANDSHAKE, null)
        storage.putString(KEY_LOGIN_TOKEN, null)
        storage.remove(KEY_SOCIAL_USER_KEY)
        authUser = null
    }

    companion object {
        private const val KEY_AUTH_USER_ID = "KEY_AUTH_USER_ID"
        private const val KEY_ACCESS_TOKEN = "auth_access_token"
        private const val KEY_REFRESH_TOKEN = "auth_refresh_token"
        private const val KEY_LOGIN_TOKEN = "auth_login_token"
        private const val KEY_TOKEN_TYPE = "auth_token_type"
        private const val KEY_MOBILE_HANDSHAKE = "auth_mobile_handshake"
        private const val KEY_SOCIAL_USER_KEY = "auth_social_user"
    }
}
