/*
 * Converts a login response into a user session, deciding whether the user counts as verified and
 * normalizing the social provider name. Login counts as successful only when both the access and
 * the refresh token are present; otherwise verification falls back to the customer's active and
 * verified flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.login

import de.lorbevik.business.android.aldi_at_ahead.data.entity.login.LoginResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession
import de.lorbevik.business.android.aldi_at_ahead.utils.SocialLoginType
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

class LoginSocialDataMapper @Inject constructor() :
    AbstractMapper<LoginResponse, UserSession>() {

    override fun map(loginSocialEntity: LoginResponse): UserSession {
        var accessToken = loginSocialEntity.accessToken
        var refreshToken = loginSocialEntity.refreshToken
        val isLoginSuccessful = accessToken != null && refreshToken != null
        var customerNumber = ""
        // Without a customer block the flag keeps the login result; for example, both tokens
        // present and no customer gives true, while a missing refresh token gives false.
        var isVerified = isLoginSuccessful
        loginSocialEntity.customer?.let { customer ->
            customerNumber = customer.customerNumber ?: ""
            if (!isLoginSuccessful) {
                // Both flags must be true, and a null flag counts as false, so active true with
                // verified null gives false.
                isVerified =
                    ValueUtils.coalesce<Boolean>(customer.active, false)
                            &&
                            ValueUtils.coalesce<Boolean>(customer.verified, false)
            } else {
                isVerified = true
            }
        }
        var socialType = ""
        var providerUserId = ""
        loginSocialEntity.social?.let { social ->
            socialType = social.type ?: ""
            // Only Apple and Google, in any letter case, are replaced by SocialLoginType values;
            // any other type string is kept exactly as given.
            if (socialType.equals("Apple", ignoreCase = true) || socialType.equals(
                    "Google",
                    ignoreCase = true
                )
            ) {
                socialType = if (socialType.equals("Apple", ignoreCase = true)) {
                    SocialLoginType.APPLE.get()
                } else {
                    SocialLoginType.GOOGLE_SIGN_IN.get()
                }
            }

            providerUserId = social.providerUserId ?: ""
        }
        // A missing customer, social block, message or access token leaves empty strings.
        return UserSession(customerNumber,
            accessToken ?: "",
            socialType,
            providerUserId,
            isVerified,
            ValueUtils.coalesce<String>(
                loginSocialEntity.message,
                "")
            )
    }
}
