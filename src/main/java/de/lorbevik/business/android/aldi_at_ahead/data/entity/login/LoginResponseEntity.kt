/*
 * Carries the token set returned at login, which Gson reads from JSON: the access, refresh and
 * login tokens, the token type, a mobile handshake string, a lifetime count and a scope. Strings
 * stay null and expiresIn stays 0 when their key is absent. Getters cover the tokens, the type and
 * the handshake, and each ...Value getter returns the same field as its plain counterpart.
 * expiresIn and scope show up only in equality, hashing and toString.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Represents the response from the login API
 */
class LoginResponseEntity {

    @SerializedName("accessToken")
    private var accessToken: String? = null

    @SerializedName("tokenType")
    private var tokenType: String? = null

    @SerializedName("refreshToken")
    private var refreshToken: String? = null

    @SerializedName("mobileHandshake")
    private var mobileHandshake: String? = null

    /**
     * The value is 0 both when the key is missing and when the JSON sends 0, so the two cases
     * cannot be told apart here.
     */
    @SerializedName("expiresIn")
    private var expiresIn: Int = 0

    @SerializedName("scope")
    private var scope: String? = null

    @SerializedName("loginToken")
    private var loginToken: String? = null

    fun getAccessToken(): String? {
        return accessToken
    }

    fun getTokenType(): String? {
        return tokenType
    }

    fun getRefreshToken(): String? {
        return refreshToken
    }

    /**
     * Returns the same field as getAccessToken.
     */
    fun getAccessTokenValue(): String? {
        return accessToken
    }

    fun getLoginToken(): String? {
        return loginToken
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResponseEntity) return false

        if (accessToken != other.accessToken) return false
        if (tokenType != other.tokenType) return false
        if (refreshToken != other.refreshToken) return false
        if (mobileHandshake != other.mobileHandshake) return false
        if (expiresIn != other.expiresIn) return false
        if (scope != other.scope) return false
        if (loginToken != other.loginToken) return false

        return true
    }

    fun getMobileHandshake(): String? {
        return mobileHandshake
    }

    fun getRefreshTokenValue(): String? {
        return refreshToken
    }

    fun getTokenTypeValue(): String? {
        return tokenType
    }

    /**
     * Int.hashCode returns the value itself. With expiresIn 3600 and every string null, the result
     * is 3600 * 31 * 31 = 3459600.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (mobileHandshake?.hashCode() ?: 0)
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (loginToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginResponseEntity(accessToken=$accessToken, tokenType=$tokenType, refreshToken=$refreshToken, mobileHandshake=$mobileHandshake, expiresIn=$expiresIn, scope=$scope, loginToken=$loginToken)"
    }

}
