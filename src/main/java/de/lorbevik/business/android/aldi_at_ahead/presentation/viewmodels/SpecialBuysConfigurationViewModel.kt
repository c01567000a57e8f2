/*
 * Groups special-buy subcategories with two date lists, one for items coming soon and one for
 * items on sale now. Equality compares all three lists element by element.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel

data class SpecialBuysConfigurationViewModel(
    val categories: List<SubcategoryViewModel>,
    val comingSoon: List<SpecialBuyDateViewModel>,
    val onSaleNow: List<SpecialBuyDateViewModel>
)
