/*
 * Converts a stored auth token into the domain AuthUser by copying seven values across, from the
 * user id through the social-user flag. The arguments are positional, so their order must match
 * AuthUser's constructor parameters.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken
import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser

import javax.inject.Inject

class AuthEntityMapper @Inject constructor() : AbstractMapper<AuthToken, AuthUser>() {

    override fun map(authEntity: AuthToken): AuthUser {
        return AuthUser(
            authEntity.getUserId(),
            authEntity.getAccessToken(),
            authEntity.getTokenType(),
            authEntity.getRefreshToken(),
            authEntity.getLoginToken(),
            authEntity.getMobileHandshake(),
            authEntity.isSocialUser(),
        )
    }

}
