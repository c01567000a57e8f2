/*
 * Hosts the shopping-list product search screen, wiring the toolbar and the suggestion container
 * to an injected MyListSearchPresenter. onSearchRequested hands terms to presenter.searchProducts.
 * The presenter answers through the MyListSearchView methods, which fill, check or update rows in
 * the container or record search and wishlist analytics. newInstance packs the selected product
 * codes and a more-menu flag into the argument Bundle. The codes reach the presenter in
 * onViewsBound, and the flag decides in setupToolbar whether a back arrow is shown. Network
 * observation starts in onStart and the presenter is destroyed in onStop.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import de.lorbevik.business.android.aldi_at_ahead.databinding.SearchSuggestionBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SearchTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.WishlistAnalytics
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class SearchSuggestionFragment : HiltSearchFragment<SearchSuggestionBinding>(),
    MyListSearchView,
    SearchViewCallbacks,
    SearchSuggestionContainerView.SearchSuggestionViewListener {

    /**
     * SearchFragmentMembersInjector writes the field directly; the getter is renamed so that it
     * does not clash with getPresenter below.
     */
    @Inject
    @get:JvmName("searchPresenter")
    lateinit var presenter: MyListSearchPresenter

    /**
     * Assigned only in setBinding; every member that touches suggestionContainer needs it set
     * first, or the lateinit access throws.
     */
    private lateinit var binding: SearchSuggestionBinding
    /**
     * Read from the "ARG_FOR_MORE_MENU" argument in setupToolbar; stays false when the fragment
     * has no arguments.
     */
    private var isMoreMenu = false

    override fun onNoText(searchTerm: String) {
        SearchTracker.trackNullSearch("Search Product", searchTerm)
    }

    override fun setBinding(binding: SearchSuggestionBinding) {
        this.binding = binding
    }

    override fun navigateToProduct(searchTerm: String, position: Int) {
        SearchTracker.trackInternalSearch(searchTerm, position)
    }

    override fun onViewsBound() {
        super.onViewsBound()
        setupToolbar()
        // The container gets this fragment as its listener before the presenter receives any
        // selected codes.
        binding.suggestionContainer.attachListener(this)
        val arguments: Bundle? = arguments
        arguments?.let {
            val mySelectedProductCodes = it.getStringArrayList("argument_product_list")
            // The codes come from the "argument_product_list" key written by newInstance; a
            // missing Bundle or list passes nothing to the presenter.
            mySelectedProductCodes?.let { mySelectedProductCode -> presenter.addSelectedCodes(mySelectedProductCode) }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        val builder = ButtonViewModel.createBuilder()
        builder.setBackgroundColor(R.color.white)
        builder.setText(getString(R.string.mylist_title_label))
        // The share icon is registered with visibility false, so it stays hidden on this screen.
        builder.setRightIconWithVisibility(
            R.drawable.share_alt_more, getString(R.string.accessibility_myshoppinglistshare_button),
            false
        )
        val arguments = arguments
        if (arguments != null) {
            isMoreMenu = arguments.getBoolean("ARG_FOR_MORE_MENU", false)
        }
        if (isMoreMenu) {
            // Only in more-menu mode does the toolbar get a back arrow;
            // SuggestionCallback.onLeftIconClick handles it.
            builder.setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        }
        showToolbar(builder.build())
        setToolbarListener(SuggestionCallback())
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_suggestion
    }

    override fun getPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun onSearchClosed(isTextEmpty: Boolean) {
        val isMoreMenu = isMoreMenu
        if (isMoreMenu && isTextEmpty) {
            goBack()
        } else {
            goBack()
        }
    }

    override fun onSearchRequested(searchTerm: String) {
        presenter.searchProducts(searchTerm)
    }

    override fun navigateToCategory(productCode: String, freeTextItem: String) {
        // The wishlist event combines the container's current search term and the clicked
        // suggestion's position with the product code and free text passed in.
        val searchTerm: String = binding.suggestionContainer.getSearchTerm()
        WishlistAnalytics.trackAddToWishlistFromSearch(
            searchTerm, binding.suggestionContainer.getSuggestionItemClickedPosition(),
            productCode, freeTextItem
        )
    }

    override fun showSearchResult(productCode: String, screenName: String) {
        WishlistAnalytics.trackRemoveFromWishlist(productCode, screenName)
    }

    override fun showSearchResults(mySuggestionList: List<MyListItem>) {
        // Results that arrive after the fragment is detached are dropped instead of touching its
        // views.
        if (!isAdded) return
        // Here this only focuses the input before the new list is placed in the container.
        showNoResults()
        binding.suggestionContainer.setSuggestionListItems(mySuggestionList)
    }

    override fun showNoResults() {
        binding.suggestionContainer.focusInput()
    }

    override fun onSuggestionCheckedChanged(position: Int, isChecked: Boolean, viewModel: MyListItem) {
        presenter.onItemToggled(position, isChecked, viewModel)
    }

    override fun hideSearchResults() {
        if (!isAdded) return
        hideOverlay()
    }

    override fun setItemFavorite(position: Int, isChecked: Boolean) {
        binding.suggestionContainer.setSuggestionChecked(position, isChecked)
    }

    override fun updateItemQuantity(position: Int, isItemSelectedByUser: Boolean, quantity: Int, weight: Int) {
        // Quantity and weight pass straight through to the container's snackbar for that row.
        binding.suggestionContainer.showSnackbarAt(position, isItemSelectedByUser, quantity, weight)
    }

    override fun updateItem(position: Int, viewModel: MyListItem) {
        binding.suggestionContainer.updateSuggestionAt(position, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard is hidden on return to the screen whenever the
        // input holds focus.
        binding.suggestionContainer.hideKeyboardIfFocused()
    }

    override fun onStart() {
        super.onStart()
        presenter.observeNetworkStatus()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart: each stop calls presenter.destroy, and each later start calls
        // observeNetworkStatus again.
        presenter.destroy()
    }

    inner class SuggestionCallback : BaseFragment<SearchSuggestionBinding>.ToolbarListener() {

        override fun onLeftIconClick() {
            // The left icon exists only in more-menu mode; it closes the search view through the
            // container.
            binding.suggestionContainer.closeSearchView(true)
        }

        /**
         * The share icon is hidden, and neither right icon has an action here.
         */
        override fun onRightIconClick() {}

        override fun onSecondRightIconClick() {}
    }

    companion object {
        /**
         * The list is copied into an ArrayList because Bundle.putStringArrayList needs one. The
         * keys must match those read in onViewsBound and setupToolbar.
         */
        fun newInstance(productList: List<String>, isMoreMenu: Boolean): SearchSuggestionFragment {
            val myListImbFragment = SearchSuggestionFragment()
            val args = Bundle()
            args.putStringArrayList(
                "argument_product_list",
                ArrayList(productList)
            )
            args.putBoolean("ARG_FOR_MORE_MENU", isMoreMenu)
            myListImbFragment.arguments = args
            return myListImbFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the root view's background with a transparent drawable after the base class has
        // finished its own view setup.
        view.background = ColorDrawable(Color.TRANSPARENT)
    }
}
