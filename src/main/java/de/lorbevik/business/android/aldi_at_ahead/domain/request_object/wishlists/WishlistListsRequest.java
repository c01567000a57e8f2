/*
 * Holds four lists: free-text and product wishlist entries from the data layer, and free-text and
 * product items kept for offline use. Each list is handed out already ordered by a CollectionUtils
 * helper. Setters store the caller's list as is, and ordering runs again on every getter call, so
 * nothing is cached.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class WishlistListsRequest {
    private List<FreeTextEntryEntity> freeTextEntryEntities;
    private List<WishlistEntryEntity> productList;
    private List<MyListFreeTextItemModel> offlineFreeTextList;
    private List<MyListProductItemModel> offlineProductsList;

    public List<FreeTextEntryEntity> getFreeTextEntryEntities() {
        // A null or empty list yields Collections.emptyList(), which is immutable, so callers must
        // not add to the result. Otherwise the list goes through
        // CollectionUtils.sortWishlistsDescending.
        return freeTextEntryEntities != null && !freeTextEntryEntities.isEmpty() ? CollectionUtils.sortWishlistsDescending(freeTextEntryEntities) : Collections.emptyList();
    }

    public List<MyListFreeTextItemModel> getOfflineFreeTextList() {
        return offlineFreeTextList != null && !offlineFreeTextList.isEmpty() ? CollectionUtils.sortMyListDescending(offlineFreeTextList) : Collections.emptyList();
    }

    public List<MyListProductItemModel> getOfflineProductsList() {
        return offlineProductsList != null && !offlineProductsList.isEmpty() ? CollectionUtils.sortByNameDescending(offlineProductsList) : Collections.emptyList();
    }

    public List<WishlistEntryEntity> getProductList() {
        // Unlike the other three getters, this one calls CollectionUtils.reverseList instead of a
        // sort helper. The result therefore depends on the order in which the list was set.
        return productList != null && !productList.isEmpty() ? CollectionUtils.reverseList(productList) : Collections.emptyList();
    }

    public void setFreeTextEntryEntities(final List<FreeTextEntryEntity> freeTextEntryEntities) {
        this.freeTextEntryEntities = freeTextEntryEntities;
    }

    public void setOfflineFreeTextList(final List<MyListFreeTextItemModel> offlineList) {
        this.offlineFreeTextList = offlineList;
    }

    public void setOfflineProductsList(final List<MyListProductItemModel> offlineList) {
        this.offlineProductsList = offlineList;
    }

    public void setProductList(final List<WishlistEntryEntity> productList) {
        this.productList = productList;
    }
}
