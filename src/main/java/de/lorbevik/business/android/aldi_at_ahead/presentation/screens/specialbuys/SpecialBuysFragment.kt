/*
 * Hosts a two-tab pager of sale dates and categories and serves as the view for
 * SpecialBuysPresenter. Click callbacks from the child fragments are forwarded to the presenter.
 * The presenter loads data and calls back into showProduct, showDetails, showProductDetails or
 * showSpecialBuy, which either fill the child tabs or push a detail screen through
 * showFragmentOnce. onViewCreated must run before showProduct, because showProduct reads the
 * fragmentList that onViewCreated builds. A guest call-to-action sets a flag that onResume turns
 * into a single reload.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.lorbevik.business.android.aldi_at_ahead.databinding.TabPagerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.PageTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category.CategoryPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.categories.SpecialBuysCategoriesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates.SpecialBuysSalesDatesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.SpecialBuysConfigurationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel
import de.lorbevik.business.android.aldi_de.R
import java.util.Locale
import javax.inject.Inject

class SpecialBuysFragment : BaseHiltBindingFragment<TabPagerBinding>(),
    SpecialBuysView, SpecialBuysCategoriesFragment.Listener,
    SpecialBuysSalesDatesFragment.Listener, OnActionListener {

    companion object {
        private const val SCREEN_NAME = "special_buys"

        fun getScreenName() = SCREEN_NAME

        fun newInstance(): SpecialBuysFragment {
            return SpecialBuysFragment()
        }
    }

    @Inject
    lateinit var presenter: SpecialBuysPresenter

    /**
     * Supplied through setBinding and read in onViewCreated for the pager and tabs, so setBinding
     * has to be called before the view is created or the lateinit access throws.
     */
    private lateinit var binding: TabPagerBinding
    private lateinit var adapter: SpecialBuysPagerAdapter
    /**
     * Index 0 is the sales-dates fragment and index 1 the categories fragment. showProduct casts
     * by these positions, and the title list in onViewCreated uses the same order.
     */
    private lateinit var fragmentList: List<Fragment>

    /**
     * Set by onGuestCtaClicked and cleared by onResume after one reload, so each guest
     * call-to-action causes at most one reload.
     */
    private var needsRefresh = false

    /**
     * TabLayoutMediator calls this once per tab position, and i indexes the title list, so the
     * list needs at least as many entries as the pager has pages.
     */
    private fun setTabTitle(list: List<String>, tab: TabLayout.Tab, i: Int) {
        tab.text = list[i]
    }

    override fun showDetails(
        catalogId: String,
        name: String,
        query: Set<Map.Entry<String, String>>
    ) {
        // catalogId fills two of the argument positions, and the product list is pushed under the
        // tag PLPTAG without being added to the back stack flag-wise (the last argument is false).
        showFragmentOnce(
            CategoryProductListFragment.create(
                catalogId,
                name,
                catalogId,
                query,
                false,
                true,
                ""
            ),
            "PLPTAG", false
        )
    }

    override fun setBinding(binding: TabPagerBinding) {
        this.binding = binding
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        setStatusBarStyle(R.color.white, true)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setStatusBarStyle(R.color.white, true)
    }

    /**
     * Reports a page view for the special offers overview. SpecialBuysPresenter.retry calls
     * onAction on its injected tracker before it reloads.
     */
    override fun onAction() {
        trackPage(
            "Special_Offers_Overview",
            "Special_Offers_Overview",
            null
        )
    }

    override fun onGuestCtaClicked() {
        // Records the click as an asset click towards the entry screen and leaves the reload to
        // onResume by setting needsRefresh.
        dismissDialog()
        showMessage("", "message_tile", "", "entry_screen")
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.white, true)
        // The reload runs when the fragment resumes, not at the moment of the click. The flag is
        // cleared afterwards so that later resumes do not reload again.
        if (needsRefresh) {
            markPendingReload()
            reloadIfPending()
            needsRefresh = false
        }
    }

    /**
     * Both the fragment and the presenter send their analytics through this method, which forwards
     * the four values unchanged to PageTracker.trackAssetClick.
     */
    override fun showMessage(
        id: String?, componentType: String, name: String?, targetScreen: String
    ) {
        PageTracker.trackAssetClick(id, componentType, name, targetScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Titles and child fragments share one order, so tab i is titled list[i] and shows
        // fragmentList[i].
        val list = listOf(
            getString(R.string.specialbuys_saledates_tab),
            getString(R.string.specialbuys_categories_tab)
        )

        fragmentList = listOf(
            SpecialBuysSalesDatesFragment.newInstance(),
            SpecialBuysCategoriesFragment.newInstance()
        )

        adapter = SpecialBuysPagerAdapter(
            this,
            list,
            fragmentList
        )

        binding.pager.adapter = adapter
        // attach links the tab strip to the pager. The lambda then runs for each page to set its
        // title.
        TabLayoutMediator(
            binding.tabs, binding.pager
        ) { tab, i -> setTabTitle(list, tab, i) }.attach()
    }

    override fun showProduct(
        viewModel: SpecialBuysConfigurationViewModel?,
        isNotLoggedUser: Boolean
    ) {
        // These casts depend on the order set in onViewCreated; if the two fragments were listed
        // the other way round, a ClassCastException would be thrown here.
        val salesFragment = fragmentList[0] as SpecialBuysSalesDatesFragment
        val categoriesFragment = fragmentList[1] as SpecialBuysCategoriesFragment

        // A null view model leaves both tabs unchanged, but onLoadComplete below still runs, so
        // the loading cycle ends either way.
        viewModel?.let {
            salesFragment.showSalesDates(
                it.onSaleNow,
                it.comingSoon,
                isNotLoggedUser
            )
            categoriesFragment.setCategories(viewModel.categories)
        }
        onLoadComplete()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setStatusBarStyle(R.color.white, true)
        showToolbar(
            ButtonViewModel.createBuilder()
                .setText(getString(R.string.specialbuys_title_label))
                .setBackgroundColor(R.color.white)
                .setLeftIcon(
                    R.drawable.ic_arrow_left,
                    getString(R.string.accessibility_back_button)
                )
                .build()
        )
        applyAlertBanner(
            AlertBanner.builder()
                .setFooterText(getString(R.string.servererror_title_label))
                .setHeaderText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
                .build()
        )
    }

    /**
     * Category clicks go to onSpecialBuyClicked, which indexes the cached categories list.
     */
    override fun onCategoryClicked(position: Int) {
        presenter.onSpecialBuyClicked(position)
    }

    /**
     * Sale-date clicks go to onCategoryTileClicked, which indexes the onSaleNow list.
     */
    override fun onSaleDateClicked(position: Int) {
        presenter.onCategoryTileClicked(position)
    }

    /**
     * On-sale-now clicks go to onSalesDateSelected, which indexes the comingSoon list.
     */
    override fun onSaleNowItemClicked(position: Int) {
        presenter.onSalesDateSelected(position)
    }

    /**
     * Loading goes through presenter.refresh, which shows the LOADING state before fetching.
     */
    override fun loadData() {
        presenter.refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tabs_special_buys
    }

    override fun getPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Records the availability-note click first, then opens a generic info screen with the
     * more-info title and text.
     */
    override fun onNotificationToggled() {
        showMessage(
            "",
            "availability_note",
            "",
            "special_buy_availability_note_screen"
        )
        showFragmentOnce(
            GenericInfoFragment.newInstance(
                getString(R.string.availability_note_more_info_title),
                getString(R.string.availability_note_more_info_text)
            ),
            "InfoScreenFragment_TAG", false
        )
    }

    override fun onRetryClicked() {
        presenter.retry()
    }

    override fun showProductDetails(
        id: String, name: String, category: CategoryViewModel?
    ) {
        // Opens a product-type category screen with both leading arguments null. category is null
        // when it comes from onSpecialBuyClicked, and it is the fetched category when it comes
        // from the tile handlers.
        showFragmentOnce(
            CategoryFragment.newInstance(
                null,
                null,
                id,
                CategoryPresenter.CategoryType.PRODUCT,
                name,
                category
            ),
            "TAG", false
        )
    }

    override fun showSpecialBuy(
        model: SpecialBuyDateViewModel,
        isThemeEnabled: Boolean,
        selectedLanguage: Locale
    ) {
        // The tag includes model.id, so each sale date gets its own tag. The title is the date
        // formatted for selectedLanguage.
        showFragmentOnce(
            CategoryProductListFragment.newInstance(
                model.id,
                model.date?.let {
                    DateUtils.formatSpecialBuysDate(
                        it, selectedLanguage
                    )
                }.toString(),
                model.id,
                isThemeEnabled,
                ""
            ), "TAG_SUBCATEGORY_" + model.id, false
        )
    }
}
