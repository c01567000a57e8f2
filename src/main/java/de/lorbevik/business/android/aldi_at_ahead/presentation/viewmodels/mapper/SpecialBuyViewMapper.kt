/*
 * Builds the special-buys view model from its domain model by mapping three lists with injected
 * helpers. The categories go through the group mapper, and both the coming-soon and on-sale-now
 * dates go through one date mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.SpecialBuysConfigurationViewModel
import androidx.annotation.NonNull
import javax.inject.Inject

/**
 * Special buys view Mapper that maps specialBuys Model to specialBuys ViewModel
 */
class SpecialBuyViewMapper
@Inject constructor(
    @NonNull private val subcategoryViewMapper: MabeGroupMapper,
    @NonNull private val specialBuyDateViewMapper: SpecialBuysViewMapper
) : BaseMapper<SpecialBuysConfigurationModel, SpecialBuysConfigurationViewModel>() {

    @NonNull
    override fun map(d: SpecialBuysConfigurationModel): SpecialBuysConfigurationViewModel {
        val subcategories = subcategoryViewMapper.mapList(d.categories)
        val upcomingSpecialBuys = specialBuyDateViewMapper.mapList(d.comingSoon)
        val currentSpecialBuys = specialBuyDateViewMapper.mapList(d.onSaleNow)
        // The arguments are positional, so the categories, upcoming and current lists must stay in
        // this order to land in the matching view-model slots.
        return SpecialBuysConfigurationViewModel(
            subcategories,
            upcomingSpecialBuys,
            currentSpecialBuys
        )
    }
}
