/*
 * Matches a server error detail whose message is IllegalArgumentError in any letter case; a null
 * message never matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.model.ServerException

object IllegalArgumentPredicate : (ServerException.ErrorDetail) -> Boolean {
  override fun invoke(err: ServerException.ErrorDetail): Boolean
    = "IllegalArgumentError".equals(err.message, ignoreCase = true)
}
