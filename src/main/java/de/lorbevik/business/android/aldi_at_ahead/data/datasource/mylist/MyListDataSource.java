package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList;

import io.reactivex.b;
import io.reactivex.h;
import io.reactivex.t;

/**
 * Gives the free-text list and the wishlists, and saves a wishlist.
 */
public interface MyListDataSource {

    void clear();

    t<FreeTextEntryList> getMyList();

    h<Wishlist> getWishlists();

    b saveWishlist(Wishlist wishlist);
}
