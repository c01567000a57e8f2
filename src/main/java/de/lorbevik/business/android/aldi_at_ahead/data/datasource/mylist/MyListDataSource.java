/*
 * Declares reactive access to list data: a Single for the free-text list, a Maybe for wishlists
 * that may complete without a value, a Completable save, and a synchronous clear.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface MyListDataSource {

    void clear();

    Single<FreeTextEntryList> getMyList();

    Maybe<Wishlist> getWishlists();

    Completable saveWishlist(Wishlist wishlist);
}
