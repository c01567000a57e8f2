package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

/**
 * Returns the user id of the auth token.
 */
internal object UserIdExtractor : (AuthToken) -> String {

    /**
     * Lets a stream of auth tokens map to their user ids.
     */
    override fun invoke(authEntity: AuthToken): String {
        return authEntity.userId
    }

}
