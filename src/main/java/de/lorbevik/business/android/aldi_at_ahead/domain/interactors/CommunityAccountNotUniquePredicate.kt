/*
 * Matches a server error detail whose message equals CommunityAccountNotUnique in any letter case;
 * a null message never matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException

object CommunityAccountNotUniquePredicate : (ServerException.ErrorDetail) -> Boolean {
  override fun invoke(err: ServerException.ErrorDetail): Boolean
    = "CommunityAccountNotUnique".equals(err.message, ignoreCase = true)
}
