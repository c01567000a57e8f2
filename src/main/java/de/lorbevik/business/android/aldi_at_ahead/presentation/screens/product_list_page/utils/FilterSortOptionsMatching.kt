/*
 * Predicate over sort options that keeps an option when any configured MabeChoice has a name equal
 * to its code. The test is exact and case-sensitive, and an empty configOptions list rejects every
 * option. anyMatch stops at the first match.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice

/**
 * Matches the sort option against the configured option items.
 */
internal class FilterSortOptionsMatching(private val configOptions: List<MabeChoice>) : (ProductSortDataModel) -> Boolean {
    override fun invoke(sortConfigOption: ProductSortDataModel): Boolean {
        return Stream.of(configOptions)
                .anyMatch(MatchesSortOption(sortConfigOption))
    }

    internal class MatchesSortOption(private val sortConfigOption: ProductSortDataModel) : (MabeChoice) -> Boolean {
        override fun invoke(sortPdpOption: MabeChoice): Boolean {
            return sortConfigOption.code == sortPdpOption.name
        }
    }
}
