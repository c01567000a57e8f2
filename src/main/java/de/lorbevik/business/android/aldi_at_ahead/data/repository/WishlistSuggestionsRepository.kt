/*
 * Loads one page of wishlist suggestions for a search term from WishlistDataSource and maps each
 * suggestion in the returned entity into a MyListEntry. The result is a Single of that list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist.SearchToMyListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.SuggestionsEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.MyListRepository
import io.reactivex.Single
import javax.inject.Inject

class WishlistSuggestionsRepository @Inject constructor(
    private val myListDataSource: WishlistDataSource,
    private val myListSuggestionsDataMapper: SearchToMyListMapper
) : MyListRepository {

    /**
     * Errors from the data source reach the subscriber unchanged; on success, the entity's
     * wishListSuggestions list is mapped entry by entry.
     */
    override fun getMyListItems(searchTerm: String, page: Int): Single<List<MyListEntry>> = myListDataSource.retrieveWishListSuggestionsList(searchTerm, page)
        .onErrorResumeNext { throwable: Throwable -> Single.error<SuggestionsEntity>(throwable) }
        .map { entity -> myListSuggestionsDataMapper.mapAll(entity.wishListSuggestions) }
}
