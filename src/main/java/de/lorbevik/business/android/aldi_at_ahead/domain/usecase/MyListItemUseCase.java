/*
 * Adds or removes a single list entry, choosing between the remote wishlist path and an offline
 * record. When online, or for recipe entries, a pending offline sync runs first if a wishlist
 * exists. addItemFallback then sends the change and invalidates the wishlist cache for free-text
 * and product entries. Offline, non-recipe changes are stored as MyListItem records through
 * MyListUpdateUseCase, and the wishlist cache is then cleared.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ListEntryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListUpdateUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListOfflineSyncUpUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.NetworkStatusMonitor;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import javax.inject.Inject;

public class MyListItemUseCase implements ParamCompletableUseCase<ListEntryRequest> {

    @NonNull
    private final WishlistRepository favouriteRepository;
    @NonNull
    private final MyListUpdateUseCase myListUseCase;
    @NonNull
    private final MyListOfflineSyncUpUseCase itemsUseCase;
    @NonNull
    private final NetworkStatusMonitor connectivity;

    @Inject
    public MyListItemUseCase(@NonNull WishlistRepository favouriteRepository,
                             @NonNull MyListUpdateUseCase myListUseCase,
                             @NonNull MyListOfflineSyncUpUseCase itemsUseCase,
                             @NonNull NetworkStatusMonitor connectivity) {
        this.favouriteRepository = favouriteRepository;
        this.myListUseCase = myListUseCase;
        this.itemsUseCase = itemsUseCase;
        this.connectivity = connectivity;
    }

    /**
     * Free-text entries go through addItemToWishlist and invalidate the cache once that completes.
     * Every other type goes through renameWishlist with the whole request and invalidates only for
     * PRODUCT.
     */
    private Completable addItemFallback(@NonNull ListEntryRequest paramModel) {

        // The type comparison ignores case. getType must be non-null, or this throws at call time
        // instead of inside the Completable.
        if (paramModel.getType().equalsIgnoreCase("FREETEXT")) {
            return favouriteRepository.addItemToWishlist(paramModel.getEntry(), paramModel.getType(), paramModel.isSave(), paramModel.getFreeText())
                    .andThen(Completable.fromAction(favouriteRepository::invalidateWishlistCache));
        } else
            return favouriteRepository.renameWishlist(paramModel)
                    .andThen(Completable.fromAction(() -> invalidateIfProduct(paramModel)));

    }

    private void invalidateIfProduct(ListEntryRequest paramModel) throws Exception {
        if (paramModel.getType().equalsIgnoreCase("PRODUCT")) {
            favouriteRepository.invalidateWishlistCache();
        }
    }

    @NonNull
    @Override
    public Completable executeWith(@NonNull ListEntryRequest paramModel) {
        // Recipe entries take the online path even without a connection.
        if (connectivity.isConnected() || paramModel.getType().equalsIgnoreCase("RECIPE")) {
            if (favouriteRepository.hasWishlist()) {
                // Sync errors are turned into their message, which retryAdd then ignores, so the
                // add still runs after a failed sync.
                return itemsUseCase.execute()
                        .toSingleDefault("")
                        .onErrorReturn(e -> e.getMessage() != null ? e.getMessage() : "")
                        .flatMapCompletable(s -> retryAdd(paramModel, s));
            } else {
                return addItemFallback(paramModel);
            }
        } else {
            // isSave maps to ADDED, and otherwise the change is recorded as DELETED.
            MyListItem item = new MyListItem(
                    paramModel.getType(), paramModel.getCode(), paramModel.getFreeText(),
                    paramModel.isSave() ? TextFormatUtils.ChangeType.ADDED : TextFormatUtils.ChangeType.DELETED,
                    paramModel.getListItemViewModel(), paramModel.getEntry(),
                    paramModel.getUniqueEntryId(), paramModel.getNoOfItems(), paramModel.isCrossedOut());

            // The cache is cleared only after the offline record has been written.
            return myListUseCase.executeWith(item).andThen(Completable.fromAction(favouriteRepository::clearWishlistCache));
        }
    }

    /**
     * The token is unused, so the add is the same as it would be without a sync.
     */
    private CompletableSource retryAdd(ListEntryRequest paramModel, String token) throws Exception {
        return addItemFallback(paramModel);
    }
}
