/*
 * Selects the userId from an AuthToken, for use as a map function.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.data.entity.auth.AuthToken

object AuthTokenSelector:(AuthToken)->String{
    override fun invoke(authEntity:AuthToken):String{
        return authEntity.userId
    }
}
