/*
 * For one sort option from the product list, it scans every configured choice. Each choice whose
 * name equals the option's code has its own code overwritten with the option's label. A new
 * MabeChoice built from that choice's name, code and isChecked is then appended to matches.
 * Duplicate names therefore give duplicate entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice

/**
 * Copies the configured sorting option items.
 */
internal class CollectMatchingPlpOptions(private val configOptions: List<MabeChoice>, private val matches: MutableList<MabeChoice>) : (ProductSortDataModel) -> Unit {
    override fun invoke(plpOption: ProductSortDataModel) {
        collectMatchingOptions(plpOption)
    }

    private fun collectMatchingOptions(plpOption: ProductSortDataModel) {
        Stream.of(configOptions)
                .forEach(CopyMatchingConfigOption(plpOption, matches))
    }

    internal class CopyMatchingConfigOption(private val plpOption: ProductSortDataModel, private val matches: MutableList<MabeChoice>) : (MabeChoice) -> Unit {
        override fun invoke(configOption: MabeChoice) {
            copyMatchingOption(configOption)
        }

        private fun copyMatchingOption(configOption: MabeChoice) {
            if (plpOption.code == configOption.name) {
                // This must run before the copy on the next line, which reads the updated code.
                configOption.code = plpOption.label
                matches.add(MabeChoice(configOption.name, configOption.code, configOption.isChecked))
            }
        }
    }
}
