package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

/**
 * Utility object that only purpose is to provide the user id
 * from the authToken
 */
internal object AuthUserIdProvider : (AuthToken) -> String {

    /**
     * The id is read at call time from whichever token is passed in.
     */
    override fun invoke(authEntity: AuthToken): String {
        return authEntity.userId
    }

}
