/*
 * Shows one category's product list on top of ProductListPageFragment. It uses a white toolbar
 * with a back arrow and adds its own handling for empty results. The companion create packs the
 * category id, name, sale date, default filters and search flags into the fragment's arguments.
 * newInstance is the shorter entry point: it passes no default filters and showAllFilters false.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.annotation.SuppressLint

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_de.R

class CategoryProductListFragment : ProductListPageFragment() {

    override fun showTitle(toolbarTitle: String) {
        showToolbar(
                ButtonViewModel.createBuilder()
                        .setBackgroundColor(R.color.white)
                        .setText(toolbarTitle)
                        .setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                        .build()
        )
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSuggestion(name: String, isError: Boolean) {
        // getString needs an attached context, so a detached fragment returns here and shows
        // nothing.
        context ?: return
        // Without an error, a banner is shown whose footer wraps the name in quotes, so milk is
        // passed to the format string as "milk". With an error, the retry state is shown instead
        // and the toolbar title is blanked.
        if (isError.not()) {
            applyAlertBannerWithButtons(
                    AlertBanner.builder()
                            .setHeaderText(getString(R.string.productlist_noproductsfound_header))
                            .setFooterText(getString(R.string.search_noproductsuggestionsdesc_label, "\"$name\""))
                            .setIcon(R.drawable.ic_search_red)
                            .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                            .build()
            )
        } else {
            showRetry()
            showTitle("")
        }
    }

    companion object {

        fun create(
                id: String,
                categoryName: String,
                onSaleDate: String,
                defaultFilters: Set<Map.Entry<String, String>>,
                showAllFilters: Boolean,
                isSearch: Boolean,
                searchTerm: String?
        ) = CategoryProductListFragment()
                .apply {
                    // The seven-argument newInstance returns the Bundle that becomes this
                    // fragment's arguments, which the framework keeps when it recreates the
                    // fragment.
                    arguments = newInstance(
                            id,
                            categoryName,
                            onSaleDate,
                            defaultFilters,
                            showAllFilters,
                            isSearch,
                            searchTerm
                    )
                }

        /**
         * JvmStatic lets Java callers use this as a static method on the class.
         */
        @JvmStatic
        fun newInstance(
                id: String,
                categoryName: String,
                onSaleDate: String,
                isSearch: Boolean,
                searchTerm: String?
        ) = create(id, categoryName, onSaleDate, emptySet(), false, isSearch, searchTerm)
    }
}
