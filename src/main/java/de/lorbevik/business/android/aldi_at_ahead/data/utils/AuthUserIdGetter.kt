/*
 * Mapper that pulls the user id out of an auth token, so a stream of tokens can become a stream of
 * id strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

internal object AuthUserIdGetter : (AuthToken) -> String {

    override fun invoke(authEntity: AuthToken): String {
        return authEntity.userId
    }
}
