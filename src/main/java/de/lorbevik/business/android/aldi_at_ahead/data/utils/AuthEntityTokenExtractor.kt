/*
 * Maps an AuthToken to its userId string, so it can be passed as a plain function.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

object AuthEntityTokenExtractor : (AuthToken) -> String {

    override operator fun invoke(authEntity: AuthToken): String = authEntity.userId
}
