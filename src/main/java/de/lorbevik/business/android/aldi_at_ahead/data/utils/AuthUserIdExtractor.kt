package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

/**
 * Returns the user id of the auth token.
 */
internal object AuthUserIdExtractor : (AuthToken) -> String {

    /**
     * Same mapping as UserIdExtractor and AuthUserIdProvider: a token to its user id.
     */
    override fun invoke(authEntity: AuthToken): String {
        return authEntity.userId
    }

}
