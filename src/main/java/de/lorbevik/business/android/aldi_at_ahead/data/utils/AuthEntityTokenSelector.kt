/*
 * Returns the userId of an AuthToken when invoked. It does the same mapping as
 * AuthEntityTokenExtractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

object AuthEntityTokenSelector : (AuthToken) -> String {

    override operator fun invoke(authEntity: AuthToken): String {
        return authEntity.userId
    }
}
