/*
 * Groups subcategories with two lists of dated entries, one for coming soon and one for on sale
 * now.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel

data class SpecialBuysConfigurationModel(
    val categories: List<SubcategoryModel>,
    val comingSoon: List<SpecialBuysDateModel>,
    val onSaleNow: List<SpecialBuysDateModel>
)
