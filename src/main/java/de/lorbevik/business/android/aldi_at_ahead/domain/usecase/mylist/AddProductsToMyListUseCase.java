/*
 * Adds free-text entries to the user's list by one of three routes. When the device is online, the
 * entries are wrapped in a MassiveMyListRequest with no product entries and one free-text item
 * each, then passed to MergeMyListUseCase. If a wishlist already exists, the offline sync runs
 * first and the merge follows whether or not the sync succeeded. When the device is offline, the
 * raw list goes to MyListUpdateUseCase instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddMassiveMyListItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AddProductsToMyListUseCase implements ParamCompletableUseCase<List<String>> {

    @NonNull
    private final MyListOfflineSyncUpUseCase offlineSyncUseCase;

    @NonNull
    private final WishlistRepository favouriteRepository;
    @NonNull
    private final NetworkStatusMonitor networkStatusMonitor;
    @NonNull
    private final MyListUpdateUseCase myListUpdateUseCase;
    @NonNull
    private final MergeMyListUseCase wishlistRequestFactory;

    @Inject
    public AddProductsToMyListUseCase(@NonNull WishlistRepository favouriteRepository,
            @NonNull NetworkStatusMonitor networkStatusMonitor,
            @NonNull MyListOfflineSyncUpUseCase offlineSyncUseCase,
            @NonNull MyListUpdateUseCase myListUpdateUseCase,
            @NonNull MergeMyListUseCase wishlistRequestFactory) {
        this.favouriteRepository = favouriteRepository;
        this.networkStatusMonitor = networkStatusMonitor;
        this.offlineSyncUseCase = offlineSyncUseCase;
        this.myListUpdateUseCase = myListUpdateUseCase;
        this.wishlistRequestFactory = wishlistRequestFactory;
    }

    /**
     * Adds the given product entry to the list of items to add.
     *
     * @param itemsToAdd   the items to add
     * @param index     the index of the item
     * @param productEntry   the product to be added
     */
    private static void addFreeTextItem(List<AddMassiveMyListItemModel> itemsToAdd,
            int index, String productEntry) {
        // Every entry gets the same fixed values (null, 1, false) plus the current epoch seconds,
        // so items built in one call differ only in their text and possibly their timestamp.
        itemsToAdd.add(new AddMassiveMyListItemModel(null, productEntry, 1, false,
                DateUtils.getCurrentEpochSeconds()));
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull List<String> products) {
        if (networkStatusMonitor.isConnected()) {
            final List<AddMassiveMyListItemModel> freeTextItemsToAdd = new ArrayList<>();
            // Items are appended in iteration order after CollectionUtils.truncateAll, so ["milk",
            // "eggs"] yields two free-text items in that order; an empty list yields a request
            // with no items.
            Stream.of(CollectionUtils.truncateAll(products))
                    .forEachIndexed((index, productEntry) -> addFreeTextItem(freeTextItemsToAdd, index,
                            productEntry));
            final MassiveMyListRequest myListRequest = new MassiveMyListRequest(Collections.emptyList(),
                    freeTextItemsToAdd);
            if (favouriteRepository.hasWishlist()) {
                // Any sync failure is turned into its message, or "" if it has none, so the merge
                // still runs and a failed sync never fails the returned Completable.
                return offlineSyncUseCase
                        .execute()
                        .toSingleDefault("")
                        .onErrorReturn(throwable -> throwable.getMessage() != null ? throwable.getMessage() : "")
                        .flatMapCompletable(errorMessage -> addItemsAfterSync(myListRequest, errorMessage));
            } else {
                return wishlistRequestFactory.executeWith(myListRequest);
            }
        } else {
            // The offline path skips truncateAll and passes the original list with its size, so
            // three products become MyListItem(3, products).
            return myListUpdateUseCase.executeWith(new MyListItem(products.size(), products));
        }
    }

    /**
     * The same request is merged whether the sync completed or failed.
     */
    private CompletableSource addItemsAfterSync(MassiveMyListRequest request, String errorMessage)
            throws Exception {
        return wishlistRequestFactory.executeWith(request);
    }
}
