/*
 * Adds or removes one entry in the stored My List and saves the whole list back. executeWith loads
 * the current wishlists into a fresh MyListManager, then branches on whether imageUrl equals
 * PRODUCT (ignoring case) and whether the item is selected. It edits the manager and passes it to
 * AddWishlistOfflineUseCase to persist. For a selected product, loadProductListItems first
 * resolves a ProductCellItem: from the AEM page when the network monitor reports a connection, or
 * from the view model's own fields otherwise.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AddWishlistOfflineUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.product.ProductViewModelMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * UseCase to handle the products that are saved in MyList.
 */
class SaveProductToMyListUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val retrieveProductSortOptionAppConfig: AppConfigurationUseCase,
    private val wishListNameUpdateRepository: AemRepository,
    private val productListItemViewMapper: ProductViewModelMapper,
    private val updateGuestMyListUseCase: AddWishlistOfflineUseCase,
    private val connectionChecker: NetworkStatusMonitor
) : ParamCompletableUseCase<MyListItem> {

    override fun executeWith(viewModel: MyListItem): Completable {
        // The wishlists are fetched with blockingGet when executeWith is called, not on
        // subscription, so the calling thread waits for them; each call edits its own fresh
        // manager.
        val myListManager = MyListManager().also {
            it.replaceEntries(favouriteRepository.getWishlists().blockingGet())
        }

        val id = viewModel.id
        if ("PRODUCT".equals(viewModel.imageUrl, ignoreCase = true)) {
            // Product
            return if (viewModel.isSelected) {
                // Saving runs only after a cell item is emitted; if the online load yields no
                // items, firstOrError fails with NoSuchElementException and the returned
                // Completable errors without saving.
                loadProductListItems(viewModel)
                    .flatMap { productListItem ->
                        myListManager.addProductIfAbsent(productListItem)
                        Single.just(productListItem)
                    }.flatMapCompletable {
                        updateGuestMyListUseCase.executeWith(myListManager)
                    }
            } else {
                // Removal needs no product lookup, so it works offline and the list is saved
                // straight away.
                myListManager.removeProductByCode(id)
                updateGuestMyListUseCase.executeWith(myListManager)
            }
        } else {
            if (viewModel.isSelected) {
                // The new entry is built from sku, quantity 0, the current ISO timestamp and
                // imageUrl.
                myListManager.appendEntry(
                    MyListItemOfflineModel(
                        viewModel.sku,
                        0,
                        null,
                        false,
                        DateUtils.getCurrentIsoTimestamp(),
                        viewModel.imageUrl
                    )
                )
            } else {
                // Deselecting a non-product entry removes the stored entry of its type and text
                // before the list is saved.
                myListManager.sortEntries().firstOrNull { it.type == viewModel.imageUrl && it.code == viewModel.sku }
                    ?.let { myListManager.removeByIndex(it.quantity) }
            }
            // Both non-product branches save the whole list, even when deselecting found no
            // matching entry.
            return updateGuestMyListUseCase.executeWith(myListManager)
        }
    }

    private fun loadProductListItems(viewModel: MyListItem): Single<ProductCellItem> {
        // Uses the code of the first configured sort option, or an empty string when none exists;
        // this config read also blocks.
        val configCode = Stream.of(retrieveProductSortOptionAppConfig.execute().blockingGet().productSortDataModels)
            .map(ProductSortDataModel::code)
            .findFirst()
            .orElse("")

        // For id 123 the page path is "code:123:".
        val productUrl = String.format("%s:%s:", "code", viewModel.id)
        return if (connectionChecker.isConnected()) {
            wishListNameUpdateRepository.getAemPage(productUrl, configCode)
                .map { catalogProductModel ->
                    // map the catalog products to list items
                    productListItemViewMapper.mapList(catalogProductModel.productEntities)
                }
                .onErrorResumeNext { _: Throwable -> Single.just(emptyList<ProductCellItem>()) }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMap {
                    // Each mapped item is flagged as saved, but only the first one reaches the
                    // caller.
                    it.isSaved = true
                    Single.just(it).toObservable()
                }.firstOrError()
        } else {
            // Offline, a cell item is built from the view model's id, imageUrl, sku and name, with
            // the remaining fields set to fixed defaults.
            val options = ProductCellItem(
                false,
                viewModel.id,
                viewModel.imageUrl,
                viewModel.sku,
                viewModel.name,
                null,
                0,
                true,
                "",
                "",
                "",
                false,
                false,
                null,
                false,
                "",
                "",
                false,
                false,
                false
            )
            Single.just(options)
        }
    }
}
