/*
 * Builds a ProductCode from a submitted form. Only the user value from its authentication block is
 * read, and nothing else in the submission is used.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.rating

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductCode
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

class RatingEntityMapper @Inject constructor() : BaseMapper<FormSubmission, ProductCode>() {

  override fun map(d: FormSubmission): ProductCode {
    return ProductCode(d.authentication.user)
  }
}
