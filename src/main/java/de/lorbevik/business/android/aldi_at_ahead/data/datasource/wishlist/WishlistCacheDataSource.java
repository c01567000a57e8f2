/*
 * Declares a cache for wishlist data. It mixes reactive Single and Completable operations for
 * reading, adding, removing, updating and deleting with synchronous calls for the emptiness check,
 * refresh, the loading flag, lookup by id and clearing the cache. getWishlistById returns its
 * detail directly rather than through a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface WishlistCacheDataSource {

    Single<MyListSectionModel> getWishlistEntries();

    boolean isEmpty2();

    void refresh();

    Completable addToWishlist(MyList myList);

    Completable clearWishlist();

    Single<MyList> getWishlist();

    Completable removeEntry(MyListSectionModel myListSectionModel);

    void setLoading(boolean loading);

    Completable deleteAll();

    WishlistDetail getWishlistById(String wishlistId);

    Completable updateWishlist(String id, WishlistDetail wishlistDetail);

    Single<MyListManager> getWishlistItems();

    void clearCache();
}
