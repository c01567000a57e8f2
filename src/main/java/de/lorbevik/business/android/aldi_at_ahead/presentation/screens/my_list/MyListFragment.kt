/*
 * Shows the shopping list as a RecyclerView and forwards every user action to the injected
 * MyListPresenter, which calls back through the MyListView and MyListActionsView methods to redraw
 * rows, switch between list and empty state, toggle the loader or open other screens. onViewsBound
 * wires the toolbar, the swipe-to-remove helper, the search entry and the inline text field. The
 * adapter, the remove sheet and the confirmation notes report back through the listener
 * interfaces, and each of these calls lands in a presenter method. The ARG_FOR_MORE_MENU argument
 * decides both the toolbar's back arrow and the flag handed to the search screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.MyShoppingListBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SwipeCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.swipe.SwipeRemoveView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.removesheet.RemoveSheetFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.shorturl.ShortUrl
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * The shopping list (and wish list) tab: products and free-text items, ticked off below a header,
 * added through the inline field or the add-to-list search, removed by a swipe or through the
 * remove sheet, and shared as text with short URLs.
 */
class MyListFragment : HiltMyListFragment<MyShoppingListBinding>(), MyListView, MyListActionsView,
    MyListAdapter.MyListListener, RemoveSheetFragment.Listener, ConfirmationListener {

    /**
     * Field-injected and lateinit, so any use before injection throws
     * UninitializedPropertyAccessException; getPresenter hands this same instance to the base.
     */
    @Inject
    lateinit var myListPresenter: MyListPresenter

    /**
     * Assigned only through setBinding; every view access below, including the recyclerView
     * getter, reads this field.
     */
    private lateinit var binding: MyShoppingListBinding
    /**
     * Built on first access with this fragment passed for both constructor parameters, so
     * onViewsBound creates it and all later view callbacks update that same instance.
     */
    private val adapter by lazy { MyListAdapter(this, this) }

    override fun getLayoutId(): Int = R.layout.fragment_my_list

    override fun setBinding(binding: MyShoppingListBinding) {
        this.binding = binding
    }

    override fun getPresenter(): BasePresenter<*, *> = myListPresenter

    override fun shouldShowToolbar(): Boolean = true

    /**
     * A getter rather than a stored field, so it always resolves through the current binding's
     * offline bar.
     */
    private val recyclerView: RecyclerView
        get() = binding.offlineBarBinding.recyclerView

    override fun onViewsBound() {
        super.onViewsBound()
        val toolbar = ButtonViewModel.createBuilder()
            .setText(getString(R.string.mylist_title_label))
            .setRightIcon(R.drawable.share_alt_more, getString(R.string.accessibility_myshoppinglistshare_button))
            .setTrailingIcon(R.drawable.remove, getString(R.string.shoppinglist_removealerttitle_label), true)
        // Missing arguments or a missing key count as false, so the back arrow appears only when
        // the flag was explicitly set to true.
        if (arguments?.getBoolean(ARG_FOR_MORE_MENU, false) == true) {
            toolbar.setLeftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        }
        // The toolbar is built only after the optional left icon is added, so the arrow is part of
        // the shown model.
        showToolbar(toolbar.build())
        // The share icon goes to the presenter, and the second right icon opens the remove sheet.
        setToolbarListener(object : ToolbarListener() {
            override fun onRightIconClick() {
                myListPresenter.onShareClicked()
            }

            override fun onSecondRightIconClick() {
                showRemoveSheet()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The adapter position is NO_POSITION (-1) while a row is being removed or is not laid
        // out; the guard keeps -1 from reaching removeItem. Only left swipes are handled.
        val swipeCallback = SwipeCallback({ _, _, position ->
            if (position != RecyclerView.NO_POSITION) myListPresenter.removeItem(position)
        }, ItemTouchHelper.LEFT, SwipeRemoveView(requireContext()))
        ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView)
        binding.searchSuggestion.setOnClickListener { openSearch() }
        binding.itemEditText.hint = getString(R.string.mylist_additem_placeholder)
        // On Done the text is forwarded even when empty and the field is then cleared. Returning
        // false leaves the action unconsumed, so the keyboard's default Done handling still runs.
        binding.itemEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                myListPresenter.addFreeText(textView.text.toString())
                textView.text = ""
            }
            false
        }
    }

    override fun loadData() {
        myListPresenter.loadMyList()
    }

    /**
     * Called by the tab host when the list changed elsewhere, e.g. after a login.
     */
    override fun onRefresh() {
        myListPresenter.onRefresh()
    }

    /**
     * Called by the tab host when the list's tab is shown again.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        myListPresenter.onShown()
    }

    /**
     * The search opens over the list with the products already on it marked.
     */
    private fun openSearch() {
        // The same null-safe reading of the flag as in onViewsBound, passed on so the search
        // screen knows the list was opened from the More menu.
        val moreMenu = arguments?.getBoolean(ARG_FOR_MORE_MENU, false) == true
        showFragmentOnce(
            SearchSuggestionFragment.newInstance(myListPresenter.getProductCodes(), moreMenu),
            SEARCH_TAG,
            false
        )
    }

    private fun showRemoveSheet() {
        // Shown in the child fragment manager under REMOVE_SHEET_TAG; closeRemoveSheet finds it
        // again by that tag.
        RemoveSheetFragment.newInstance(this, myListPresenter.hasSelection())
            .show(childFragmentManager, REMOVE_SHEET_TAG)
    }

    //region MyListView


    override fun showEmptyState() {
        showEmptyView()
    }

    /**
     * The chosen display state is not used here; the presenter's re-sorted rows arrive through
     * showSortedItems, and this only scrolls back to the top.
     */
    override fun applySort(sort: MyListPresenter.ListDisplayState) {
        recyclerView.scrollToPosition(0)
    }

    override fun updateItem(position: Int, productDetail: MyListProductDetail) {
        adapter.updateProduct(position, productDetail)
    }

    override fun showMessageRes(messageRes: Int) {
        showToast(getString(messageRes))
    }

    override fun onBackPressed() {
        goBack()
    }

    override fun selectSort(sort: MyListPresenter.ListDisplayState) {
        myListPresenter.onDisplayStateSelected(sort)
    }

    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    override fun clearSelection() {
        adapter.notifyDataSetChanged()
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showOffline() {
        showOfflineBanner()
    }

    /**
     * The error text is ignored; a generic error dialog is shown instead.
     */
    override fun showError(error: String) {
        showErrorDialog()
    }

    override fun hideLoading() {
        binding.loader.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    /**
     * The list's own refresh state: the loader. The tab host hands MainActivity's refresh state
     * here, so the base's hand-up to MainActivity would come back round.
     */
    override fun setRefreshing(active: Boolean) {
        if (active) showLoading() else hideLoading()
    }

    /**
     * Used by the tab host to show the list loading.
     */
    fun showLoading2() {
        showLoading()
    }

    /**
     * Shares the list: the free-text items line by line, then the products' short URLs.
     */
    override fun showItems(items: List<ShortUrl>, checkedShoppingLists: List<String>) {
        val lines = checkedShoppingLists + items.map { it.shortUrl }
        startActivity(ShareUtils.createShareIntent(getString(R.string.mylist_title_label), lines.joinToString("\\n")))
        WishlistAnalytics.trackSocialShare("share")
    }

    override fun setButtonsEnabled(isEnabled: Boolean, animate: Boolean) {
        adapter.notifyDataSetChanged()
    }

    override fun setItemQuantity(position: Int, quantity: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun updateItemAt(position: Int, oldQuantity: Int, newQuantity: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun setEditMode(editMode: Boolean, showToolbar: Boolean) {
        // The field stays visible in both modes; only entering edit mode moves focus to it.
        // showToolbar is not used.
        binding.itemEditText.visibility = View.VISIBLE
        if (editMode) binding.itemEditText.requestFocus()
    }

    override fun showTitle(categoryName: String) {
        binding.view1.text = categoryName
    }

    override fun removeItem(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun showEmptyView() {
        // The adapter is emptied before the flipper switches, so stale rows do not return when the
        // list child is shown again before showSortedItems refills it.
        adapter.clear()
        // EMPTY_CHILD and LIST_CHILD are child indices of the flipper: 0 is the list and 1 is the
        // empty state.
        binding.viewFlipper.displayedChild = EMPTY_CHILD
        binding.emptyStateBinding.labelText.text = getString(R.string.mylist_empty_label)
    }

    override fun setItemCount(itemCount: Int) {
        // The count fills the format argument of the label; for example 3 gives the item-count
        // text with 3 in it.
        binding.view1.text = getString(R.string.mylist_itemcount_label, itemCount)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        recyclerView.scrollBy(dx, dy)
    }

    override fun showSortedItems(filteredProducts: List<MyListProductDetail>) {
        // toMutableList copies the rows, so the adapter changes its own list and not the one the
        // presenter passed.
        adapter.setProducts(filteredProducts.toMutableList())
    }

    override fun hideEmptyView() {
        binding.viewFlipper.displayedChild = LIST_CHILD
    }

    override fun openProductPage(productSku: String) {
        showFragmentOnce(ProductDetailsPageFragment.newInstance(productSku), PRODUCT_DETAILS_TAG, true)
    }

    override fun showCheckout() {
        openHome()
    }

    override fun setEditable(editable: Boolean) {
        binding.itemEditText.isEnabled = editable
    }

    //endregion

    //region MyListActionsView

    override fun openProduct(sku: String) {
        openProductPage(sku)
    }

    override fun clearList() {
        adapter.clear()
    }

    override fun showAddedMessage(listName: String, productName: String) {
        showToast(getString(R.string.mylist_itemadded_label, productName))
    }

    //endregion

    //region MyListListener

    override fun onAmountChanged(position: Int, isTickedOff: Boolean, newTickoffAmount: Int) {
        // A tick-off amount change and a quantity change both add that amount to the basket, each
        // behind the same NO_POSITION guard.
        if (position != RecyclerView.NO_POSITION) myListPresenter.addToBasket(position, newTickoffAmount)
    }

    override fun onCheckChanged(position: Int, isTicked: Boolean, myListProductDetail: MyListProductDetail) {
        if (position != RecyclerView.NO_POSITION) myListPresenter.onItemChecked(position, isTicked)
    }

    override fun onItemClicked(position: Int, myListProductDetail: MyListProductDetail) {
        // Unlike the amount and check callbacks, this one passes the position on unguarded.
        myListPresenter.onItemClicked(position)
    }

    override fun onQuantityChanged(position: Int, isTickedOff: Boolean, itemAmount: Int) {
        if (position != RecyclerView.NO_POSITION) myListPresenter.addToBasket(position, itemAmount)
    }

    override fun onFooterClicked() {
        myListPresenter.setEditMode(false)
    }

    /**
     * A product row's tap, its options and its Liefert button report this: they open the product.
     */
    override fun onItemRemoved(position: Int) {
        myListPresenter.onItemClicked(position)
    }

    override fun onItemSelected(position: Int) {
        myListPresenter.onItemSelected(position)
    }

    override fun onItemDetails(position: Int) {
        myListPresenter.onItemDetails(position)
    }

    //endregion

    //region RemoveSheetFragment.Listener

    override fun onRemoveSelected() {
        // The sheet is closed first, so it is gone before the presenter changes the list.
        closeRemoveSheet()
        myListPresenter.removeSelected()
    }

    override fun onCancel() {
        // The sheet closes; nothing is removed.
        closeRemoveSheet()
    }

    override fun onRemoveAll() {
        closeRemoveSheet()
        // The remove-all event is tracked before the presenter empties the list.
        WishlistAnalytics.trackRemoveAll()
        myListPresenter.removeAll()
    }

    /**
     * The sheet only reports the tap; the list closes it.
     */
    private fun closeRemoveSheet() {
        (childFragmentManager.findFragmentByTag(REMOVE_SHEET_TAG) as? RemoveSheetFragment)?.dismiss()
    }

    //endregion

    //region ConfirmationListener (the special-buy and dropship notes)

    override fun onPrimary() {
        // Confirming a note goes through showCheckout, which only opens the home screen.
        showCheckout()
    }

    override fun onSecondary() {
        // The note stays as it is.
    }

    //endregion

    companion object {
        /**
         * The four tags name one child fragment each, so lookups and showFragmentOnce calls find
         * the instance already added under that tag.
         */
        private const val ARG_FOR_MORE_MENU = "ARG_FOR_MORE_MENU"
        private const val SEARCH_TAG = "SearchSuggestionFragment"
        private const val REMOVE_SHEET_TAG = "RemoveSheetFragment"
        private const val PRODUCT_DETAILS_TAG = "ProductDetailsPageFragment"
        private const val LIST_CHILD = 0
        private const val EMPTY_CHILD = 1
    }
}
