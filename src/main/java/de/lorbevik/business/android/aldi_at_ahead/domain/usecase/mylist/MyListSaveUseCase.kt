/*
 * Gathers the stored free-text entries and two product lists into one MyListManager and passes it
 * to addProductToWishlist. Every repository read blocks while execute() runs, so the whole save
 * happens on the calling thread before the already-completed Completable is returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Collects the stored free text entries and products into a [MyListManager] and saves it to the wishlist.
 */
class MyListSaveUseCase @Inject constructor(private val repository: WishlistRepository) : CompletableUseCase {

    override fun execute(): Completable {
        // The cast throws ClassCastException if the stored details are not a FreeTextEntryList.
        val freeTextDetails = repository.wishlistDetails.blockingGet() as FreeTextEntryList
        val freeTextEntryModels = freeTextDetails.getFreeTextEntryModelList()
        val productEntityList = repository.wishlistsSorted.blockingGet() as List<MyListItemOfflineModel>
        val productEntityList2 = repository.wishlists.blockingGet() as List<MyListItemOfflineModel>

        // The manager starts with the full wishlists list, then free-text entries, then the sorted
        // products, in that order.
        val myListManager = MyListManager()

        // Backup productList to MyListManager
        myListManager.replaceEntries(productEntityList2)

        // Backup freeTextEntries to MyListManager
        if (freeTextEntryModels.isNotEmpty()) {
            // Each free-text entry becomes an offline item with its text in the first slot,
            // quantity argument 0, no product and type "FREETEXT", keeping its id and selection.
            Stream.of(freeTextEntryModels).forEach { (id, text, _, isSelected) ->
                myListManager.appendEntry(MyListItemOfflineModel(text, 0, null, isSelected, id, "FREETEXT"))
            }

            // Runs only when at least one free-text entry exists.
            repository.syncWishlist()
        }

        // Backup productList to MyListManager
        if (productEntityList.isNotEmpty()) {
            Stream.of(productEntityList).forEach { item ->
                val code: String = item.product?.code ?: ""
                val product2: ProductCellItem? = item.product
                val selected = item.isSelected
                val id = item.productId
                myListManager.appendEntry(MyListItemOfflineModel(code, 0, product2, selected, id, "PRODUCT"))
            }
            // Runs only when the sorted list is non-empty.
            repository.resetWishlistState()
        }

        // Store the collected entries in the wishlist
        repository.addProductToWishlist(myListManager)

        return Completable.complete()
    }
}
