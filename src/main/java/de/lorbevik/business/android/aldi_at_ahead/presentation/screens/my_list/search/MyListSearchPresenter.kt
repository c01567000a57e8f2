/*
 * A presenter for a search screen that adds products to a shopping list. searchProducts sends the
 * trimmed term to the interactor, and a mapper turns the results into MyListItem rows.
 * buildSuggestionList then puts an entry for the raw term in front, marks the rows found in
 * selectedCodes and hands the list to the view. Toggling a row's favourite icon takes one of two
 * paths, chosen by isEnabled: a favourite update through scheduleSelection, or, for a guest, an
 * availability check through addOrSelectItem followed by submitSelection. Both paths keep
 * selectedCodes current, report tracking events and close the overlay shown at the start.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.RateAppEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListSearchInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListCount
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListResult
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist.MyListItemMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateAppResult
import de.lorbevik.business.android.aldi_at_ahead.utils.review.RateAppTrigger.RateFeature
import javax.inject.Inject
import timber.log.Timber

/**
 * Besides the view and interactor given to BasePresenter, it takes a mapper for search results, a
 * tracker for analytics events and the trigger that decides whether to show the rate-app dialog.
 */
class MyListSearchPresenter @Inject constructor(
    view: MyListSearchView,
    interactor: MyListSearchInteractor,
    private val myListSuggestionViewMapper: MyListItemMapper,
    private val tracker: SearchViewCallbacks,
    private val rateAppUtil : RateAppTrigger
) : BasePresenter<MyListSearchView, MyListSearchInteractor>(view, interactor) {
    /**
     * Holds the ids of the selected product rows, so a new search shows them already marked.
     * addSelectedCodes seeds it and updateSelectedCodes keeps it current. Duplicates are allowed,
     * and remove drops only the first copy.
     */
    private val selectedCodes: MutableList<String> = ArrayList()
    private var configuration: RateAppEntity? = null
    private var searchTerm = ""
    private var lastRateDialogTime: Long? = null
    private var lastProductCode: String = ""

    /**
     * Checks if the criteria to display the RateApp dialog have been met
     * and if so displays it.
     */
    private fun maybeShowRateApp() {
        // The trigger gets the current configuration, the list id, the last dialog time and the
        // PRODUCT_FAV feature. Only a DISPLAY_RATE_APP_DIALOG result starts the review.
        if (
            rateAppUtil.attemptToDisplayRateApp(
                configuration, interactor.getListId(),
                lastRateDialogTime,
                RateFeature.PRODUCT_FAV
            ) == RateAppResult.DISPLAY_RATE_APP_DIALOG
        ) {
            // When the dialog is due, the in-app review is requested before the view's back call,
            // and the time it was shown is stored.
            ifViewAttached {
                it.requestInAppReview()
                it.onBackPressed()
            }
            // The listing is cleared after the view has been told to go back.
            interactor.clearListing()
        }
    }

    private fun buildSuggestionList(list: MutableList<MyListItem>, s: String) {
        // String.format("%s", 0) yields "0". The entry built from the search term therefore gets
        // id "0" and the FREETEXT marker at index 0.
        list.add(0, MyListItem(String.format("%s", 0), s, "", "FREETEXT", false, -1))
        // Rows with a null sku are dropped after the prepend and before they are marked.
        list.removeIf { item: MyListItem -> item.sku == null }
        // Rows are only ever marked selected here, never cleared. A row with id "A1" is marked if
        // "A1" is in selectedCodes.
        Stream.of(list).forEach { item: MyListItem ->
            if (selectedCodes.contains(item.id)) item.isSelected = true
        }
        ifViewAttached {
            // Every search path calls this method, so hideSearchResults also closes the overlay
            // that searchProducts opened.
            it.hideSearchResults()
            it.showSearchResults(list)
        }
    }

    private fun updateSelectedCodes(item: MyListItem, isChecked: Boolean) {
        // Only rows whose imageUrl is "PRODUCT", in any case, change selectedCodes. FREETEXT rows
        // never do.
        if (item.imageUrl.equals("PRODUCT", ignoreCase = true)) {
            if (isChecked) {
                selectedCodes.add(item.id)
            } else {
                selectedCodes.remove(item.id)
            }
        }
    }

    /**
     * Sends a favorite selection of the item to the list.
     *
     * @param isSelected        Whether the item is favorited
     * @param myListViewModel   Item Data
     * @param elementIndext     Index of the item
     */
    private fun scheduleSelection(isSelected: Boolean, myListViewModel: MyListItem, elementIndext: Int) {
        setEnabledThen {
            ifViewAttached { it.showOverlay() }
            // Only the id, imageUrl, sku, name and isSelected come from the row. Every other field
            // is a fixed default.
            val cellItem = ProductCellItem(
                false,
                myListViewModel.id,
                myListViewModel.imageUrl,
                myListViewModel.sku,
                myListViewModel.name,
                null,
                0,
                myListViewModel.isSelected,
                "", "",
                "",
                false,
                false,
                null,
                false,
                "", "",
                false,
                false,
                false
            )

            // isSelected here is the requested state, not the row's current flag, and the quantity
            // is taken from the row.
            val request = ListEntryRequest(
                myListViewModel.id,
                myListViewModel.quantity,
                myListViewModel.imageUrl,
                isSelected,
                myListViewModel.sku,
                cellItem,
                1,
                false,
                ""
            )
            // The update gets three callbacks: success, handleError, and a last one that hides the
            // results whichever way the update ended.
            interactor.updateFavouriteWithCallbacks(request, {
                updateSelectedCodes(myListViewModel, isSelected)
                ifViewAttached { it.updateItem(elementIndext, myListViewModel) }

                // The row takes the selected branch only when both its own flag and the requested
                // state are true. Every other case is reported as a search-result event.
                if (myListViewModel.isSelected && isSelected) {
                    // This path passes false with zero quantities, whereas the guest path passes
                    // true with the counts from the availability check.
                    ifViewAttached { it.updateItemQuantity(elementIndext, false, 0, 0) }
                    val value = myListViewModel.id
                    val isFreetextSelected =
                        myListViewModel.imageUrl.equals("FREETEXT", ignoreCase = true)
                    val eventValue = myListViewModel.sku
                    // For a FREETEXT row the sku goes with the id, otherwise an empty string. The
                    // !! throws if a FREETEXT row's sku is null.
                    tracker.navigateToCategory(value, (if (isFreetextSelected) eventValue else "")!!)
                    // The selected id is saved on its own, as a one-item list.
                    interactor.saveItemIds(listOf(myListViewModel.id))
                } else {
                    val eventValue = myListViewModel.id
                    val isFreetextSelected =
                        myListViewModel.imageUrl.equals("FREETEXT", ignoreCase = true)
                    // The reverse of the branch above: a product row reports its id, and a
                    // FREETEXT row reports an empty string.
                    tracker.showSearchResult(
                        (if (isFreetextSelected) "" else eventValue)!!,
                        "myList:Search"
                    )
                }
            }, ::handleError, {
                ifViewAttached { it.hideSearchResults() }
            })
        }
    }

    private fun prepareSuggestions(s: String, list: MutableList<MyListItem>) {
        buildSuggestionList(list, s)
    }

    private fun addOrSelectItem(viewModel: MyListItem, isSelected: Boolean, elementIndext: Int) {
        // When selecting, check availability before submitting the selection
        if (isSelected) {
            // Quantity 1 is checked. On a failed check the error is logged, the overlay shown by
            // onItemToggled is hidden and the toggle is reverted.
            interactor.loadListPage(1, { stockAvailabilityData: MyListResult ->
                if (stockAvailabilityData.isSuccessful) {
                    // savedCount and maxCount become the available and maximum quantities that
                    // submitSelection later passes to updateItemQuantity.
                    submitSelection(
                        viewModel,
                        isSelected,
                        elementIndext,
                        stockAvailabilityData.savedCount,
                        stockAvailabilityData.maxCount
                    )
                } else {
                    ifViewAttached {
                        it.hideSearchResults()
                        // The toggle is set back to unfavourited, because the selection was never
                        // sent.
                        it.setItemFavorite(elementIndext, false)
                    }
                    ifViewAttached { it.showErrorDialog() }
                }
            }) { error ->
                Timber.e(error)
                ifViewAttached {
                    it.hideSearchResults()
                    it.setItemFavorite(elementIndext, false)
                    it.showErrorDialog()
                }
            }
        } else {
            // Deselecting skips the availability check. The zero counts are never used, since
            // updateItemQuantity runs only when selecting.
            submitSelection(viewModel, isSelected, elementIndext, 0, 0)
        }
    }

    private fun submitSelection(
        viewModel: MyListItem,
        isSelected: Boolean,
        elementIndext: Int,
        availableQuantity: Int,
        maximumQuantity: Int
    ) {
        interactor.updateGuestMyListItems(
            viewModel = viewModel,
            onSuccess = {
                updateSelectedCodes(viewModel, isSelected)
                ifViewAttached { it.updateItem(elementIndext, viewModel) }
                if (isSelected) {
                    // The rate-app check runs before the quantity update. If it fires, the view is
                    // sent back while the rest of this callback still runs.
                    maybeShowRateApp()
                }
                if (viewModel.isSelected && isSelected) {
                    // true with the checked counts, for example saved 3 and max 10, lets the view
                    // show the quantity control with those limits.
                    ifViewAttached { it.updateItemQuantity(elementIndext, true, availableQuantity, maximumQuantity) }
                    val value = viewModel.id
                    val isFreetextSelected =
                        viewModel.imageUrl.equals("FREETEXT", ignoreCase = true)
                    val eventValue = viewModel.sku
                    tracker.navigateToCategory(value, (if (isFreetextSelected)eventValue else "")!!)
                    interactor.saveItemIds(listOf(viewModel.id))
                } else {
                    val eventValue = viewModel.id
                    val isFreetextSelected =
                        viewModel.imageUrl.equals("FREETEXT", ignoreCase = true)
                    tracker.showSearchResult(
                        (if (isFreetextSelected) "" else eventValue)!!,
                        "myList:Search"
                    )
                }
                ifViewAttached { it.hideSearchResults() }
            },
            onError = { throwable ->
                Timber.e(throwable.message)
                ifViewAttached { it.hideSearchResults() }
                ifViewAttached { it.showErrorDialog() }
            }
        )
    }

    /**
     * Called when the favorite icon is toggled on a table cell.
     *
     * @param elementIndex  Index of the table cell in the table and the product list
     * @param isSelected    Whether the item is favorited
     * @param viewModel     Item Data
     */
    fun onItemToggled(elementIndex: Int, isSelected: Boolean, viewModel: MyListItem) {
        // A signed-in user's change goes through the wish lists. A guest's goes through
        // addOrSelectItem, which checks availability and then calls updateGuestMyListItems.
        if (isEnabled()) {
            scheduleSelection(isSelected, viewModel, elementIndex)
        } else {
            // Only the guest path opens the overlay here. scheduleSelection opens its own inside
            // setEnabledThen.
            ifViewAttached { it.showOverlay() }
            addOrSelectItem(viewModel, isSelected, elementIndex)
        }
    }

    fun searchProducts(searchTerm: String) {
        ifViewAttached { it.showOverlay() }
        // The trimmed term goes out with 10, but the tracking calls below use the untrimmed term.
        val myListCount = MyListCount(searchTerm.trim(), 10)

        interactor.searchMyListProducts(
            myListCount,
            { list ->
                buildSuggestionList(list as MutableList<MyListItem>, searchTerm)
                // The size is read after buildSuggestionList has added and removed rows in place,
                // so it counts the term's own entry if that entry survived.
                if (list.size > 1) {
                    tracker.navigateToProduct(searchTerm, list.size)
                } else {
                    tracker.onNoText(searchTerm)
                }
            },
            {
                // On error, an empty list still gets the term's own entry, so the view shows it
                // together with the no-results state.
                prepareSuggestions(searchTerm, ArrayList())
                ifViewAttached { it.showNoResults() }
            },
            { list ->
                myListSuggestionViewMapper.mapList(list)
            }
        )
    }

    /**
     * Codes are appended without any check, so a code added twice stays selected after one
     * deselect.
     */
    fun addSelectedCodes(productList: List<String>) {
        selectedCodes.addAll(productList)
    }
}
