package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartItemRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.ChangeType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist.MyListProductMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.shorturl.ShortUrlViewMapper
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the my-list screen. A logged-in user's list is read through the wish lists (what
 * was changed offline goes up first), a guest's list is kept on the device. Open items come first,
 * then a tick-off header and the ticked-off ones.
 */
class MyListPresenter @Inject constructor(
    view: MyListView,
    interactor: MyListInteractor,
    private val actionsView: MyListActionsView,
    private val productMapper: MyListProductMapper,
    private val shortUrlMapper: ShortUrlViewMapper
) : BasePresenter<MyListView, MyListInteractor>(view, interactor) {

    /**
     * Which items the list shows.
     */
    enum class ListDisplayState {
        ALL,
        OPEN,
        DONE
    }

    private var items: MutableList<MyListProductDetail> = ArrayList()

    /**
     * The rows as shown: the items in display order, with the tick-off header between open and
     * ticked-off items. Positions from the view index this list.
     */
    private var rows: List<MyListProductDetail> = ArrayList()
    private val selectedRows = LinkedHashSet<MyListProductDetail>()
    private var displayState = ListDisplayState.ALL
    private var editMode = false

    /**
     * Whether the list shown was read for a signed-in user; null before the first read.
     */
    private var readSignedIn: Boolean? = null

    fun loadMyList() {
        readSignedIn = isEnabled()
        ifViewAttached { it.showLoading() }
        // After a login the items kept offline are synced up before the list is read.
        if (isEnabled() && isSynced() && interactor.hasPendingWork()) {
            interactor.refresh({ fetchItems() }, { throwable ->
                Timber.e(throwable)
                fetchItems()
            })
        } else {
            fetchItems()
        }
    }

    private fun fetchItems() {
        if (isEnabled()) {
            interactor.getMyListItems<MyListProductDetail>(
                MyListFlags(!isSynced(), isSynced()),
                { products -> productMapper.mapList(products) },
                { onItemsLoaded(it) },
                { onLoadFailed(it) }
            )
        } else {
            interactor.getGuestMyListItems<MyListProductDetail>(
                isSynced(),
                { products -> productMapper.mapList(products) },
                { onItemsLoaded(it) },
                { onLoadFailed(it) }
            )
        }
    }

    private fun onItemsLoaded(loaded: List<MyListProductDetail>) {
        items = loaded.filter { !it.contentType.equals(HEADER, ignoreCase = true) }.toMutableList()
        selectedRows.clear()
        ifViewAttached {
            it.hideLoading()
            it.setRefreshing(false)
        }
        showItems()
    }

    private fun onLoadFailed(throwable: Throwable) {
        Timber.e(throwable)
        ifViewAttached {
            it.hideLoading()
            it.setRefreshing(false)
        }
        if (isSynced()) {
            handleError(throwable)
        } else {
            ifViewAttached { it.showOffline() }
        }
    }

    private fun showItems() {
        val open = items.filter { !it.isSelected }
        val done = items.filter { it.isSelected }
        rows = when (displayState) {
            ListDisplayState.OPEN -> open
            ListDisplayState.DONE -> done
            ListDisplayState.ALL -> if (done.isEmpty()) open else open + productMapper.map(MyListProduct(HEADER)) + done
        }
        ifViewAttached { view ->
            view.setItemCount(items.size)
            if (items.isEmpty()) {
                view.showEmptyView()
            } else {
                view.hideEmptyView()
                view.showSortedItems(rows)
            }
            view.setButtonsEnabled(selectedRows.isNotEmpty(), false)
        }
    }

    fun onDisplayStateSelected(state: ListDisplayState) {
        displayState = state
        ifViewAttached { it.applySort(state) }
        showItems()
    }

    fun onRefresh() {
        ifViewAttached { it.setRefreshing(true) }
        loadMyList()
    }

    /**
     * The list shown again (back from its search or another screen, or on its tab) is read again:
     * what was added meanwhile shows, and a sign-in or sign-out reads the lists of the new state.
     */
    fun onShown() {
        if (readSignedIn != null) {
            onRefresh()
        }
    }

    /**
     * Ticking an item off moves it below the tick-off header; unticking moves it back.
     */
    fun onItemChecked(position: Int, isChecked: Boolean) {
        val item = rows.getOrNull(position) ?: return
        item.isSelected = isChecked
        saveChange(listOf(item), ChangeType.UPDATED) { showItems() }
    }

    fun onItemClicked(position: Int) {
        val item = rows.getOrNull(position) ?: return
        if (item.contentType.equals(PRODUCT, ignoreCase = true)) {
            actionsView.openProduct(item.code)
        } else {
            ifViewAttached { it.setEditMode(true, true) }
        }
    }

    fun onItemDetails(position: Int) {
        rows.getOrNull(position)?.let { ifViewAttached { view -> view.openProductPage(it.code) } }
    }

    fun onItemSelected(position: Int) {
        val item = rows.getOrNull(position) ?: return
        if (!selectedRows.remove(item)) {
            selectedRows.add(item)
        }
        ifViewAttached { it.setButtonsEnabled(selectedRows.isNotEmpty(), true) }
    }

    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        if (!enabled) {
            selectedRows.clear()
            ifViewAttached { it.clearSelection() }
        }
        ifViewAttached { it.setEditMode(enabled, true) }
    }

    fun addFreeText(text: String) {
        val label = text.trim()
        if (label.isEmpty()) {
            return
        }
        val item = productMapper.map(MyListProduct(label, label, items.size, false, "", false, false, false))
        items.add(item)
        saveChange(listOf(item), ChangeType.ADDED) {
            actionsView.showAddedMessage(item.label, label)
            showItems()
        }
    }

    fun removeItem(position: Int) {
        val item = rows.getOrNull(position) ?: return
        removeItems(listOf(item))
    }

    /**
     * The selected items are the ticked-off ones (the item's selected state, which its checkbox sets).
     */
    fun removeSelected() {
        removeItems(items.filter { it.isSelected })
    }

    fun removeAll() {
        ifViewAttached { it.showLoading() }
        val onRemoved = {
            items.clear()
            selectedRows.clear()
            actionsView.clearList()
            ifViewAttached { it.hideLoading() }
            showItems()
        }
        if (isEnabled()) {
            interactor.deleteAllMyList({ onRemoved() }, { onChangeFailed(it) })
        } else {
            interactor.updateLocalGuestWishList(MyListManager(), { onRemoved() }, { onChangeFailed(it) })
        }
    }

    private fun removeItems(removed: List<MyListProductDetail>) {
        if (removed.isEmpty()) {
            return
        }
        // By identity: two rows of the user's list may hold equal fields (and fields that are null).
        items.removeAll { item -> removed.any { it === item } }
        selectedRows.removeAll { row -> removed.any { it === row } }
        removed.forEach {
            if (it.contentType.equals(FREETEXT, ignoreCase = true)) {
                WishlistAnalytics.trackFreetextRemoved(it.label)
            } else {
                WishlistAnalytics.trackRemoveFromWishlist(it.code, SCREEN_NAME)
            }
        }
        saveChange(removed, ChangeType.DELETED) { showItems() }
    }

    /**
     * The basket button on a product of the list puts that quantity into the cart.
     */
    fun addToBasket(position: Int, quantity: Int) {
        val item = rows.getOrNull(position) ?: return
        ifViewAttached { it.showOverlay() }
        interactor.submitCart(
            CartItemRequest(item.code, quantity, false),
            { ifViewAttached { view -> view.setItemQuantity(position, quantity) } },
            { handleError(it) },
            { ifViewAttached { view -> view.hideOverlay() } }
        )
    }

    /**
     * The list is shared as text: each free-text item by name, the products by their short URLs.
     */
    fun onShareClicked() {
        val codes = items.filter { it.contentType.equals(PRODUCT, ignoreCase = true) }.map { it.code }
        val texts = items.filter { it.contentType.equals(FREETEXT, ignoreCase = true) }.map { it.label }
        ifViewAttached { it.showOverlay() }
        interactor.getShortUrls(
            codes,
            { urls -> shortUrlMapper.mapList(urls) },
            { urls -> ifViewAttached { view -> view.hideOverlay(); view.showItems(urls, texts) } },
            { throwable ->
                ifViewAttached { view -> view.hideOverlay() }
                handleError(throwable)
            }
        )
    }

    /**
     * The codes of the products on the list, which the add-to-list search shows as chosen.
     */
    fun getProductCodes(): List<String> =
        items.filter { it.contentType.equals(PRODUCT, ignoreCase = true) }.map { it.code }

    fun hasSelection(): Boolean = items.any { it.isSelected }

    /**
     * A logged-in user's change goes to the wish lists (stored offline while there is no
     * connection); a guest's list is written on the device as a whole.
     */
    private fun saveChange(changed: List<MyListProductDetail>, changeType: ChangeType, onSaved: () -> Unit) {
        if (isEnabled()) {
            val group = MyListGroup(changed, changeType)
            if (changeType == ChangeType.DELETED) {
                interactor.deleteMyListEntries(group, { onSaved() }, { onChangeFailed(it) })
            } else if (changeType == ChangeType.ADDED) {
                // A typed text has no entry at the backend yet, so it is added to the free-text
                // list rather than changed; the list is read again for the new entry's id.
                val request = ListEntryRequest(null, 0, FREETEXT, true, changed[0].label, null, 1, false, "")
                interactor.updateFavouriteWithCallbacks(request, { onSaved(); loadMyList() }, { onChangeFailed(it) }, {})
            } else {
                interactor.updateMyListItems(group, { onSaved() }, { onChangeFailed(it) })
            }
        } else {
            interactor.updateLocalGuestWishList(guestList(), { onSaved() }, { onChangeFailed(it) })
        }
    }

    private fun guestList(): MyListManager {
        val manager = MyListManager()
        items.forEach { item ->
            if (item.contentType.equals(FREETEXT, ignoreCase = true)) {
                manager.addFreeTextItems(listOf(item.label))
            } else {
                manager.addProductIfAbsent(item)
            }
            manager.setSelectionByIndex(manager.sortEntries().size - 1, item.isSelected)
        }
        return manager
    }

    private fun onChangeFailed(throwable: Throwable) {
        Timber.e(throwable)
        ifViewAttached {
            it.hideLoading()
            it.showError(throwable.message ?: "")
        }
        loadMyList()
    }

    companion object {
        private const val PRODUCT = "PRODUCT"
        private const val FREETEXT = "FREETEXT"
        private const val HEADER = "HEADER"
        private const val SCREEN_NAME = "myList"
    }
}
