/*
 * Builds a SpecialBuysConfigurationModel from a SpecialBuySubcategories response by picking two
 * top-level entries by id. The "themes" entry goes through SpecialBuysCategoryMapper, and only its
 * children become the category list. The children of the "dates" entry are sorted by
 * specialbuyType into coming-soon and on-sale lists through SpecialBuysDateMapper. A missing entry
 * leaves its lists empty instead of failing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.specialbuys

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys.SpecialBuy
import de.lorbevik.business.android.aldi_at_ahead.data.entity.specialbuys.SpecialBuySubcategories
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysDateModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class SpecialBuysMapper @Inject constructor(
        private val specialBuysCategoryDataMapper: SpecialBuysCategoryMapper,
        private val specialBuysDateDataMapper: SpecialBuysDateMapper
) : AbstractMapper<SpecialBuySubcategories, SpecialBuysConfigurationModel>() {

    override fun map(e: SpecialBuySubcategories): SpecialBuysConfigurationModel {
        var categories: List<SubcategoryModel> = ArrayList()
        val comingSoonCategories = ArrayList<SpecialBuysDateModel>()
        val onSaleCategories = ArrayList<SpecialBuysDateModel>()
        if (CollectionUtils.isNotEmpty(e.subcategories)) {
            // Ids are compared ignoring case, so "Dates" also matches; if several entries share an
            // id, only the first one is used.
            val subCategories = e.subcategories?.let { findCategoryByName(it, DATES_ID) }
            val mainCategories = e.subcategories?.let { findCategoryByName(it, CATEGORIES_ID) }
            val subcategoryModel: SubcategoryModel? = mainCategories?.let { specialBuysCategoryDataMapper.map(it) }
            if (subcategoryModel != null) {
                // The themes entry itself is dropped and only its children are kept, so a themes
                // entry without children gives an empty category list.
                categories = subcategoryModel.subcategories
            }
            // groupDates fills the two lists created above, and those same lists are then passed
            // into the returned model.
            subCategories?.let { groupDates(it, onSaleCategories, comingSoonCategories) }
        }
        return SpecialBuysConfigurationModel(
                categories = categories,
                comingSoon = comingSoonCategories,
                onSaleNow = onSaleCategories
        )
    }

    private fun findCategoryByName(list: List<SpecialBuy>, name: String): SpecialBuy? {
        return Stream.of(list)
                .filter { category -> category.id.equals(name, true) }
                .findFirst()
                .orElse(null)
    }

    // Groups the date entries by their special buy type and maps them into the matching calendar list.
    private fun groupDates(
            dates: SpecialBuy,
            onSaleCategories: MutableList<SpecialBuysDateModel>,
            comingSoonCategories: MutableList<SpecialBuysDateModel>
    ) {
        // A dates entry with null or empty children adds nothing to either list.
        if (CollectionUtils.isNullOrEmpty(dates.subcategories)) {
            return
        }
        // Group keys are compared exactly, so a type such as "comingsoon" or a null type matches
        // neither branch, and those entries end up in neither list.
        Stream.of(dates.subcategories!!)
                .groupBy { it.specialbuyType }
                .forEach { (key, value) ->
                    when (key) {
                        DATE_COMINGSOON -> value.forEach { comingSoonCategories.add(specialBuysDateDataMapper.map(it)) }
                        DATE_ONSALENOW -> value.forEach { onSaleCategories.add(specialBuysDateDataMapper.map(it)) }
                    }
                }
    }

    /**
     * Only the ids are matched case-insensitively; the two type values must match exactly.
     */
    companion object {
        private const val CATEGORIES_ID = "themes"
        private const val DATES_ID = "dates"
        private const val DATE_COMINGSOON = "ComingSoon"
        private const val DATE_ONSALENOW = "OnSaleNow"
    }
}
