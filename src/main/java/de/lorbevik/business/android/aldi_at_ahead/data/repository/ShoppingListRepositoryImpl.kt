/*
 * Appends shopping list items to the local list cache after mapping them from domain items to
 * entities, and sync empties that cache. Both calls run their work on subscription through
 * Completable.fromAction, so nothing happens until a caller subscribes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ListCacheDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shoppinglist.ShoppingListDomainToEntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shoppinglist.ShoppingListEntityToDomainMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist.ShoppingListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SyncRepository
import io.reactivex.Completable
import javax.inject.Inject

class ShoppingListRepositoryImpl @Inject constructor(
    private val myShoppingListDataSource: ListCacheDataSource,
    private val shoppingListItemDataMapper: ShoppingListEntityToDomainMapper,
    private val itemRequestMapper: ShoppingListDomainToEntityMapper
) : SyncRepository {

    fun saveProducts(products: List<ShoppingListItem>): Completable = Completable.fromAction {
        // The items are added to the cache; what it holds already is kept.
        myShoppingListDataSource.saveItems(itemRequestMapper.mapAll(products), false)
    }

    /**
     * Sync here only clears the cache; nothing is fetched or sent.
     */
    override fun sync(): Completable = Completable.fromAction {
        myShoppingListDataSource.clearCache()
    }
}
