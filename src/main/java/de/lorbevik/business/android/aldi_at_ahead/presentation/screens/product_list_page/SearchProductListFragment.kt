/*
 * Shows search results on top of ProductListPageFragment with a blue toolbar and a white back
 * arrow. It reports page views, result counts and cart additions to SearchTracker. It asks for
 * confirmation before opening an external product page in the browser. The companion create builds
 * the fragment from a search term alone.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.annotation.SuppressLint
import android.os.Bundle

import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SearchTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher
import de.lorbevik.business.android.aldi_de.R

class SearchProductListFragment : ProductListPageFragment() {

    /**
     * The blue status bar style is applied in onFragmentVisible, onFragmentHidden and onResume,
     * each time after the base class has run, so every one of these callbacks leaves the same
     * style in place.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
    }

    override fun onFragmentHidden() {
        super.onFragmentHidden()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
    }

    override fun showTitle(toolbarTitle: String) {
        showToolbar(
                ButtonViewModel.createBuilder()
                        .setBackgroundColor(R.color.checkbox_blue_selected)
                        .setTextColor(R.color.white)
                        .setText(toolbarTitle)
                        .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                        .build()
        )
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSuggestion(name: String, isError: Boolean) {
        // Without an error, a banner quotes the name in its footer, so milk appears as "milk".
        // With an error, the retry view is shown and the toolbar title is cleared.
        if (isError.not()) {
            applyAlertBannerWithButtons(
                    AlertBanner.builder()
                            .setIcon(R.drawable.ic_search_red)
                            .setHeaderText(getString(R.string.productlist_noproductsfound_header))
                            .setFooterText(getString(R.string.search_noproductsuggestionsdesc_label, "\"$name\""))
                            .setPrimaryButtonText(getString(R.string.filters_noresult_button))
                            .build()
            )
        } else {
            showRetry()
            showTitle("")
        }
    }

    override fun trackPageView(searchTerm: String) {
        // Page views are sent with the fixed label Search Product together with the term.
        SearchTracker.trackNullSearch("Search Product", searchTerm)
    }

    /**
     * One result count is reported twice: once with the term as an internal search, and once as a
     * show-all count.
     */
    override fun trackCategory(searchTerm: String, productsCount: Int) {
        SearchTracker.trackInternalSearch(searchTerm, productsCount)
        SearchTracker.trackShowAllProducts(productsCount)
    }

    override fun trackAddToCart(productId: String, quantity: Int) {
        SearchTracker.trackSearchResultClick(productId, quantity)
    }

    override fun openExternalProduct(externalPDPLink: String) {
        // requireActivity throws if the fragment is not attached to an activity.
        BrowserLauncher.openInExternalBrowser(requireActivity(), externalPDPLink)
    }

    override fun openExternalLink(externalPDPLink: String) {
        // Loading is cleared before the dialog appears. The dialog's callback then opens the link
        // through openExternalProduct.
        setLoading(false)
        DialogHelper.createWebpageAlertDialog(requireActivity()) {
            openExternalProduct(externalPDPLink)
        }.show()
    }

    companion object {
        fun create(searchTerm: String) = SearchProductListFragment()
                .apply {
                    Bundle().apply {
                        putString(getListingIdKey(), searchTerm)
                        putString(getCategoryNameKey(), searchTerm)
                        putBoolean("search_result_product_list", true)
                    }
                    // The search term fills both the listing id and the category name. The sale
                    // date and search term are empty, there are no default filters, showAllFilters
                    // is true and isSearch is false.
                    arguments = newInstance(searchTerm, searchTerm, "", emptySet(), true, false, "")
                }
    }
}
