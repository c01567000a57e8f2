package de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.Product;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.FreeTextEntryList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFlags;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistListsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The {@link WishlistRepository} contains all behaviour which is needed for wishlist management.
 */
public interface WishlistRepository {

    Single<MyList> getWishlistSummary();

    Single<List<MyListItemOfflineModel>> getWishlistsByUser(String userID);

    /**
     * Creates new wishlist and adds the selected products to that wishlist
     *
     * @param myList The selected product list
     * @return The response whether the wishlist was created successfully or not
     */
    Single<WishlistListsRequest> createWishlist(MyListFlags myList);

    /**
     * These cache methods return void, so callers get no completion or error signal back.
     */
    void invalidateWishlistCache();

    void clearWishlistCache();

    /**
     * Fetches all lists available to user for saving products
     *
     * @return list of available wishlists
     */
    Single<List<MyListItemOfflineModel>> getWishlists();

    /**
     * ids is a single String rather than a list of ids.
     */
    Single<List<Product>> getWishlistProducts(String ids, boolean isGuest);

    Single<WishlistDetail> fetchWishlistEntity(String guid);

    Completable syncWishlist();


    Single<WishlistListsRequest> fetchWishlistStatus();

    Completable mergeWishlists();

    /**
     * Adds the products of the given manager to the wishlist.
     *
     * @param myListManager The list containing the products
     * @return The response whether products have been added or not
     */
    Completable addProductToWishlist(MyListManager myListManager);

    Completable saveWishlist(MyListSectionModel myListSectionModel);

    /**
     * Answers at once as a plain boolean, unlike isWishlistSynced.
     */
    boolean hasWishlist();

    /**
     * Adds transient favourites, both Ad-hoc and frequently bought items, to current wishlist.
     *
     * @param transientFavourites  Array List of {@link UpdateMyListWishListModel} which will be added to wishlist.
     * @param defaultWishlistGUID  The default GUID of the user.
     * @param defaultWishlistUsage The usage of the user.
     * @return The response whether the wishlist was updated or not.
     */
    Completable addProductsToWishlist(List<UpdateMyListWishListModel> transientFavourites, String defaultWishlistGUID, String defaultWishlistUsage);

    /**
     * updateWishlistItems below takes this same MassiveMyListRequest together with the add and
     * remove lists.
     */
    Completable updateWishlist(MassiveMyListRequest items);

    /**
     * Removes wishlist items from wishlist.
     *
     * @param transientFavourites Selected wishlist items that need to be deleted.
     * @param defaultWishlistGUID The default GUID of the user.
     * @param defaultWishlistUsage The default usage of the user.
     * @return The response status whether the wishlist was updated or not
     */
    Completable removeProductsFromWishlist(List<UpdateMyListWishListModel> transientFavourites, String defaultWishlistGUID, String defaultWishlistUsage);

    Completable clearWishlistItems();

    Completable clearWishlist();

    /**
     * deletePosition is an int index, not a product id or GUID like the other item methods take.
     */
    void removeWishlistItem(int deletePosition);

    Single<Boolean> isWishlistSynced();

    Completable renameWishlist(ListEntryRequest listEntryRequest);

    /**
     * Gets the wishlist entity
     */
    Wishlist getWishlistEntity();

    /**
     * Returns void like the cache methods, so no completion or error signal comes back.
     */
    void resetWishlistState();

    /**
     * Arguments are positional: quantity, productId, quantityIsConfirmed, unitOfMeasure; swapping
     * the two Strings still compiles.
     */
    Completable addItemToWishlist(int quantity, String productId, boolean quantityIsConfirmed, String unitOfMeasure);

    Single<List<MyListItemOfflineModel>> getWishlistsSorted();

    Single<FreeTextEntryList> getWishlistDetails();

    /**
     * Combines the add/remove parameters with updateWishlist's request and updatedProducts;
     * transientFavourites and updatedProducts share a type, so their order matters.
     */
    Completable updateWishlistItems(List<UpdateMyListWishListModel> transientFavourites, String defaultWishlistGUID,
                          String defaultWishlistUsage, MassiveMyListRequest items,
                          List<UpdateMyListWishListModel> updatedProducts);

    /**
     * Looks up a single list by guid, the same key fetchWishlistEntity takes.
     */
    Single<List<String>> getWishlistProductIds(String guid);

    Single<List<MyListItemOfflineModel>> getWishlistsForStore(String storeId);

    /**
     * Gets the wishlist metadata
     *
     * @return The wishlist metadata
     */
    Single<MyListSectionModel> getWishlistMetadata();

    Completable deleteWishlist(MyList list);
}
