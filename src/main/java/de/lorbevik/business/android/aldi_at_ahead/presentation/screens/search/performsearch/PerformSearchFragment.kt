/*
 * Hosts a three-tab search screen (products, recipes, stores) whose pages live in a ViewPager2
 * tied to a TabLayout, with an injected presenter making the decisions and this fragment carrying
 * them out as view calls. Launch arguments are read in loadData and handed to the presenter.
 * SearchView text is run through the presenter's stripping on every change and submit, and each
 * page selection reports the new position along with the current query. The presenter answers
 * through the view methods, which forward per-position work to the pager adapter or open result
 * fragments such as the store locator. Query and page listeners are attached in onStart and
 * removed in onStop, and the keyboard layout listener is attached in onResume and removed in
 * onPause, so each pair stays balanced across repeated lifecycles.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentPerformSearchBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.SearchProductListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.stores.StoreLocatorFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.search.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_de.R

import javax.inject.Inject

@AndroidEntryPoint
class PerformSearchFragment : PerformSearchHiltFragment<FragmentPerformSearchBinding>(), PerformSearchView,
    SearchTabFragment.SearchTabListener {

    /**
     * Assigned through setBinding; being lateinit, any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPerformSearchBinding

    /**
     * The JvmName on the getter keeps this property's generated getPresenter() from clashing on
     * the JVM with the getPresenter() override below.
     */
    @Inject
    @get:JvmName("performSearchPresenter")
    lateinit var presenter: PerformSearchPresenter

    /**
     * Decides whether a keyboard listener is created in loadData and attached in onResume.
     */
    private var fromBottomBar: Boolean = false
    /**
     * This and the product fields below come from the launch arguments and are passed on to
     * StoreLocatorFragment.
     */
    private var productId: String = ""
    private var productName: String = ""
    private var isRegional: Boolean = false
    private var stockChecker: Boolean = false
    private var productImageUrl: String = ""
    /**
     * False between onFragmentHidden and onFragmentVisible; while false, clearSearch does nothing
     * and onResume skips resetToolbar.
     */
    private var isActive: Boolean = true
    /**
     * Stays null unless the screen was opened from the bottom bar.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Sends the newly selected tab index together with the current query text, so the presenter
     * can rerun the search for that tab.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            presenter.changeSearchType(position, binding.searchView.query.toString())
        }
    }

    /**
     * Lazy, so getString runs only on first use, once the fragment is attached; the title order
     * fixes the positions 0 product, 1 recipe, 2 store, which showMessageRes2 also relies on.
     */
    private val tabsAdapter: SearchPagerAdapter by lazy {
        SearchPagerAdapter(
            this,
            arrayListOf(
                getString(R.string.search_product_label),
                getString(R.string.search_recipe_label),
                getString(R.string.search_store_label)
            ),
            this
        )
    }

    /**
     * Runs on every start, matching the removal in onStop.
     */
    override fun onStart() {
        super.onStart()
        registerListeners()
    }

    override fun getPresenter(): BasePresenter<*, *> = presenter

    override fun setBinding(binding: FragmentPerformSearchBinding) {
        this.binding = binding
    }

    /**
     * Only loading = true does anything: the adapter is told that the current page is visible
     * again; false is ignored.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            val idx = binding.viewPager.currentItem
            tabsAdapter.onPageVisible(idx)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_perform_search

    /**
     * Detaching both listeners here stops query and page callbacks while stopped; onStart attaches
     * them again.
     */
    override fun onStop() {
        super.onStop()
        presenter.onSearchStarted()
        binding.searchView.setOnQueryTextListener(null)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun onSearchActionClick(view: View) {
        presenter.onSearchClosed()
    }

    /**
     * Walks the view tree depth first, so the SearchView and every nested child (text field,
     * buttons) get the same enabled state.
     */
    private fun setChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setChildrenEnabled(child, enabled)
            }
        }
    }

    /**
     * Checks only the type of the last fragment in the parent manager, so any
     * PerformSearchFragment on top counts; an unattached fragment or an empty list gives false.
     */
    private fun isTopSearchScreen(): Boolean {
        if (!isAdded) return false
        val fragmentManager = parentFragmentManager
        val fragments = fragmentManager.fragments
        return fragments.isNotEmpty() && fragments[fragments.lastIndex] is PerformSearchFragment
    }

    private fun onKeyboardShown() {
        hideBottomBar()
    }

    private fun onKeyboardHidden() {
        revealBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // attach() needs the pager adapter to be set already, which onViewsBound does; tab titles
        // then come from configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos -> configureTab(tab, pos) }.attach()
    }

    /**
     * The keyboard is hidden after the store locator is queued, so it does not stay open over the
     * new screen.
     */
    override fun showProductDetails(location: LocationViewModel, title: String, productId: String) {
        showNestedFragmentOnce(
            StoreLocatorFragment.newInstance(
                title,
                location.latitude,
                location.longitude,
                productId,
                stockChecker,
                productName,
                isRegional,
                productImageUrl
            ), "StoresFragment"
        )
        hideKeyboard()
    }

    override fun showProducts(position: Int, suggestions: List<SearchSuggestionViewModel>) {
        tabsAdapter.showSuggestions(position, suggestions)
    }

    override fun onRecentSearchSelected(recentSearch: RecentSearchViewModel) {
        presenter.onRecentSearchClicked(recentSearch)
    }

    override fun onSuggestionSelected(suggestion: SearchSuggestionViewModel) {
        presenter.onSuggestionSelected(suggestion)
    }

    /**
     * With no arguments bundle, every flag falls back to false and every string to "", and the
     * screen tag to null.
     */
    override fun loadData() {
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
        val bundle = arguments
        // Newer platforms use the typed getSerializable overload; older ones use the untyped call
        // and a nullable cast, which throws if the stored value is some other type.
        val screenTag = if (PermissionUtils.isAndroid13OrLater()) {
            bundle?.getSerializable(
                ARGUMENT_SCREEN_TAG,
                SearchContentType::class.java
            )
        } else {
            @Suppress("DEPRECATION") bundle?.getSerializable(
                ARGUMENT_SCREEN_TAG
            ) as SearchContentType?
        }
        fromBottomBar = bundle?.getBoolean(ARGUMENT_FROM_BOTTOM_BAR, false) ?: false
        val query = bundle?.getString(ARGUMENT_QUERY, "") ?: ""
        val fromPdp = bundle?.getBoolean(ARGUMENT_FROM_PDP, false) ?: false
        isRegional = bundle?.getBoolean(ARGUMENT_IS_REGIONAL, false) ?: false
        productId = bundle?.getString(ARGUMENT_PRODUCT_ID, "") ?: ""
        stockChecker = bundle?.getBoolean(ARGUMENT_STOCK_CHECKER, false) ?: false
        productName = bundle?.getString(ARGUMENT_PRODUCT_NAME, "") ?: ""
        isRegional = bundle?.getBoolean(ARGUMENT_IS_REGIONAL, false) ?: false
        productImageUrl = bundle?.getString(ARGUMENT_PRODUCT_IMAGE_URL, "") ?: ""

        presenter.updateSearch(screenTag, fromBottomBar, query, fromPdp, productId, stockChecker)
        // The listener is only built here; onResume attaches it to the root view.
        if (fromBottomBar) {
            keyboardListener = KeyboardUtils.createKeyboardListener(
                binding.root, ::onKeyboardShown, ::onKeyboardHidden
            )
        }
    }

    /**
     * Maps a tab position to its hint, e.g. 2 gives the store placeholder, while -1 or any other
     * value clears the hint.
     */
    override fun showMessageRes2(messageRes: Int) {
        val message = when (messageRes) {
            -1 -> ""
            0 -> getString(R.string.search_product_placeholder)
            1 -> getString(R.string.search_recipe_placeholder)
            2 -> getString(R.string.search_store_placeholder)
            else -> ""
        }
        binding.searchView.queryHint = message
    }

    /**
     * Focus and keyboard are requested only when this screen is on top and active, so a covered or
     * hidden instance never pops the keyboard.
     */
    override fun clearSearch() {
        if (isTopSearchScreen() && isActive) {
            binding.searchView.isFocusable = true
            binding.searchView.requestFocus()
            KeyboardUtils.showKeyboardFromActivity(requireActivity(), binding.searchView)
        }
    }

    override fun onViewsBound() {
        super.onViewsBound()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
        val productText = getString(R.string.search_product_label)
        val recipesText = getString(R.string.search_recipe_label)
        val storeText = getString(R.string.search_store_label)
        WindowUtils.setAdjustResizeMode(requireActivity(), binding.root)
        // Swiping is off, so pages change only through tab taps or code such as showProductCount.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = tabsAdapter
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever page is
        // current.
        binding.viewPager.offscreenPageLimit = 2
        binding.actionLink.paintFlags = binding.actionLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.storeAvailabilityDisclaimer.text = getString(R.string.search_storeavailabilitydisclaimer_text)
        binding.searchView.findViewById<EditText>(com.google.android.material.R.id.search_src_text).apply {
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.midLightGrey))
            // The visible-password variation is commonly used to turn off keyboard suggestions and
            // autocorrect for the query field.
            inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Input is capped at 200 characters first, then passed through the presenter's own
            // filter.
            filters = arrayOf(InputFilter.LengthFilter(200), presenter.getInputFilter())
        }
        clearSearch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Older platforms get a different theme, set in onCreate before any view is inflated.
        if (!PermissionUtils.isAndroid11OrLater()) {
            setThemeResId(de.lorbevik.business.android.aldi_de.R.style.AppTheme2)
        }
    }

    private fun registerListeners() {
        // Returning true from both callbacks marks the event as handled, so SearchView runs no
        // default submit behaviour.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(submittedQuery: String): Boolean {
                val strippedText = presenter.stripInvalidChars(submittedQuery)
                presenter.onQuerySubmitted(strippedText)
                return true
            }

            override fun onQueryTextChange(newQuery: String): Boolean {
                val strippedText = presenter.stripInvalidChars(newQuery)
                presenter.onQueryChanged(strippedText)
                return true
            }
        })
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Re-notifies the adapter about the current page so the visible tab refreshes after returning.
     */
    override fun onFragmentResumed() {
        super.onFragmentResumed()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
        resetToolbar()
        presenter.onFocusChanged()
        val idx = binding.viewPager.currentItem
        tabsAdapter.onPageVisible(idx)
    }

    override fun onReload() {
        presenter.retryPendingSearch()
    }

    /**
     * Resets the toolbar, then asks each tab fragment the adapter can return to refresh itself,
     * skipping null results.
     */
    override fun onTabChanged() {
        super.onTabChanged()
        resetToolbar()
        if (isAdded) {
            // Only the tabs the pager currently holds are refreshed.
            repeat(tabsAdapter.itemCount) { idx ->
                tabsAdapter.tabFragment(idx)?.refreshTab()
            }
        }
    }

    override fun onFragmentHidden() {
        super.onFragmentHidden()
        // Blocks clearSearch and the onResume toolbar reset until onFragmentVisible sets it back.
        isActive = false
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        isActive = true
        resetToolbar()
        clearSearch()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
    }

    /**
     * Removing the layout listener stops keyboard callbacks while paused; onResume adds the same
     * instance again.
     */
    override fun onPause() {
        super.onPause()
        if (fromBottomBar && keyboardListener != null) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.checkbox_blue_selected, false)
        if (isActive) {
            resetToolbar()
        }
        // Re-adds the listener instance created in loadData, pairing with the removal in onPause.
        if (fromBottomBar && keyboardListener != null) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.actionLink.setOnClickListener { dispatchClick(it) }
    }

    override fun setFilterVisible(hideTabs: Boolean) {
        // True hides the tab row and false shows it.
        binding.tabLayout.isVisible = !hideTabs
    }

    override fun onRefresh3() {
        goBack()
    }

    /**
     * Making the SearchView unfocusable stops it from taking focus back; clearSearch and
     * hideKeyboard7 make it focusable again.
     */
    override fun showEmptyState() {
        binding.searchView.clearFocus()
        binding.searchView.isFocusable = false
        KeyboardUtils.hideKeyboardFromActivity(requireActivity(), binding.searchView)
    }

    /**
     * Opens the store locator for one store id under the same tag used by showProductDetails.
     */
    override fun showSuggestion(storeId: String) {
        showNestedFragmentOnce(
            StoreLocatorFragment.newFavouriteInstance(
                storeId, stockChecker, productId, productName
            ), "StoresFragment"
        )
    }

    override fun showMessage(searchTerm: String) {
        // Each result screen has its own tag, which showNestedFragmentOnce is given.
        showNestedFragmentOnce(RecipeSearchFragment.newInstance(searchTerm), "search_result_recipe_list")
    }

    override fun showHistoryItem(searchTerm: String) {
        showNestedFragmentOnce(SearchProductListFragment.create(searchTerm), "search_result_product_list")
    }

    /**
     * This and the following position methods forward one page index to the matching adapter call.
     */
    override fun showCategory(position: Int) {
        tabsAdapter.refreshFragment(position)
    }

    override fun showTabPosition(tabPosition: Int) {
        tabsAdapter.onPageSelected(tabPosition)
    }

    override fun showPage(position: Int) {
        tabsAdapter.pauseFragment(position)
    }

    override fun showSearchTerm(searchTerm: String) {
        // Writes straight into SearchView's internal text field, which fires onQueryTextChange if
        // listeners are registered.
        binding.searchView.findViewById<EditText>(com.google.android.material.R.id.search_src_text).setText(searchTerm)
    }

    override fun showSortOption(position: Int) {
        tabsAdapter.resumeFragment(position)
    }

    override fun hideKeyboard7() {
        // Same focus-and-keyboard steps as clearSearch, but gated only by isVisible.
        if (isVisible) {
            binding.searchView.isFocusable = true
            binding.searchView.requestFocus()
            KeyboardUtils.showKeyboardFromActivity(requireActivity(), binding.searchView)
        }
    }

    private fun dispatchClick(view: View) = onSearchActionClick(view)

    override fun hideLoading() {
        // Returns early when there is no accessibility service or it is off; otherwise sends one
        // announcement carrying this class name, the package name and the suggestions label.
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager == null || !accessibilityManager.isEnabled) return
        // Newer platforms build the event with its constructor; older ones use obtain().
        val event = if (PermissionUtils.isAndroid11OrLater()) {
            @Suppress("DEPRECATION") AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        } else {
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }.apply {
            className = PerformSearchFragment::class.java.name
            packageName = requireContext().packageName
            text.add(getString(R.string.search_accessibilitysuggestions_label))
        }
        accessibilityManager.sendAccessibilityEvent(event)
    }

    override fun showLoading() {
        // Hides the action link; nothing here shows it again.
        binding.actionLink.isVisible = false
    }

    override fun onStoreSelected(storeId: String) {
        // The keyboard is hidden before the presenter handles the store.
        hideKeyboard()
        presenter.onStoreSelected(storeId)
    }

    override fun showProductFilter(position: Int, query: String) {
        tabsAdapter.setQuery(position, query)
    }

    override fun showProductCount(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun onErrorDismissed() {
        presenter.onSearchDismissed()
    }

    override fun onModelSelected(model: LocationViewModel) {
        // Clears focus and hides the keyboard before opening the store locator.
        showEmptyState()
        val title = getString(R.string.storelocator_nearme_label)
        // The product id is passed only for stock checks or regional products; e.g. stockChecker =
        // false and isRegional = false send "".
        showProductDetails(model, title, if (stockChecker || isRegional) productId else "")
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Forwards the flag unchanged to the presenter.
        presenter.setSearchEnabled(loading)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The flag sets the enabled state of the whole SearchView subtree through
        // setChildrenEnabled.
        setChildrenEnabled(binding.searchView, visible)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabsAdapter.getPageTitle(position)
    }

    /**
     * These keys must match between newInstance and loadData; they differ in naming style, so
     * renaming one side alone drops that argument.
     */
    companion object {
        private const val ARGUMENT_SCREEN_TAG = "ARGUMENT_SCREEN_TAG"
        private const val ARGUMENT_FROM_BOTTOM_BAR = "arg_from_bottom_bar"
        private const val ARGUMENT_QUERY = "search_term"
        private const val ARGUMENT_FROM_PDP = "from_pdp"
        private const val ARGUMENT_STOCK_CHECKER = "stock_checker"
        private const val ARGUMENT_PRODUCT_ID = "product_id"
        private const val ARGUMENT_PRODUCT_NAME = "product_name"
        private const val ARGUMENT_IS_REGIONAL = "is_regional"
        private const val ARGUMENT_PRODUCT_IMAGE_URL = "productImageUrl"

        /**
         * Null query, product id or image URL are stored as null; loadData's getString with a
         * default turns them into "", while a null screenTag stays null.
         */
        fun newInstance(
            screenTag: SearchContentType?,
            fromBottomBar: Boolean,
            query: String?,
            fromPdp: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?
        ) =
            PerformSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_SCREEN_TAG, screenTag)
                    putBoolean(ARGUMENT_FROM_BOTTOM_BAR, fromBottomBar)
                    putString(ARGUMENT_QUERY, query)
                    putBoolean(ARGUMENT_FROM_PDP, fromPdp)
                    putBoolean(ARGUMENT_STOCK_CHECKER, stockChecker)
                    putString(ARGUMENT_PRODUCT_ID, productId)
                    putString(ARGUMENT_PRODUCT_NAME, productName)
                    putBoolean(ARGUMENT_IS_REGIONAL, isRegional)
                    putString(ARGUMENT_PRODUCT_IMAGE_URL, productImageUrl)
                }
            }
    }
}
