package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel;

import io.reactivex.b;
import io.reactivex.t;

/**
 * Local store for wishlist data: entries, the whole list, items, and lookup by wishlist id.
 */
public interface WishlistCacheDataSource {

    t<MyListSectionModel> getWishlistEntries();

    boolean isEmpty2();

    void refresh();

    b addToWishlist(MyList myList);

    b clearWishlist();

    t<MyList> getWishlist();

    b removeEntry(MyListSectionModel myListSectionModel);

    void setLoading(boolean loading);

    b deleteAll();

    /**
     * Unlike the other getters, returns the value itself, not wrapped.
     */
    WishlistDetail getWishlistById(String wishlistId);

    b updateWishlist(String id, WishlistDetail wishlistDetail);

    t<MyListManager> getWishlistItems();

    void clearCache();
}
