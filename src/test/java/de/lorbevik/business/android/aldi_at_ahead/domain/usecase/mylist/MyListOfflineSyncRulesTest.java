/*
 * Exercises the singleton filters and the updaters that classify an offline free-text entry of the
 * my list, and runs one MyListOfflineSyncUpUseCase pass end to end. The first three tests build an
 * entry with synced, change it with an updater or a setter, and then ask the filters whether it
 * counts as active, empty (no server id yet), flagged, or flagged-or-pending. The last test gives
 * the sync use case a proxy repository that reports an unsynced product list and captures the
 * arguments of updateWishlistItems. It then checks the quantity sent for the edited product.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.favourite.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListProductItemModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The flags that decide what an offline free-text entry sends when the my list syncs up. */
public class MyListOfflineSyncRulesTest {

    /**
     * Builds a milk entry with every boolean argument false and the given entry id, so each test
     * starts with no pending change; a null id is an entry the server has not numbered yet.
     */
    private static MyListFreeTextItemModel synced(String id) {
        return new MyListFreeTextItemModel("2024-01-01", "milk", 1, false, id, false, false, false, false);
    }

    @Test
    public void enteringTextOfflineMarksAnAddUntilTheServerGivesAnId() {
        MyListFreeTextItemModel item = synced(null);
        // An untouched entry is not active, so a later true from this filter comes from the
        // updater.
        assertFalse(FreeTextItemActiveFilter.INSTANCE.invoke(item));

        // Typing text replaces the entry's text and makes it both active and empty, which means an
        // add that is still waiting for its id.
        new EntryKeyFlagUpdater("bread").invoke(item);
        assertEquals("bread", item.getFreeText());
        assertTrue(FreeTextItemActiveFilter.INSTANCE.invoke(item));
        assertTrue(FreeTextItemEmptyFilter.INSTANCE.invoke(item));

        // Once an id is set, the entry is no longer empty, so it stops being treated as an add.
        item.setUniqueEntryId("e-1");
        assertFalse(FreeTextItemEmptyFilter.INSTANCE.invoke(item));
    }

    @Test
    public void editedTextIsAPendingValueUpdateButNotASelectionUpdate() {
        MyListFreeTextItemModel item = synced("e-2");
        // This entry already has an id, so typing counts as a value update on an existing entry.
        new EntryKeyPendingUpdater("butter").invoke(item);

        assertTrue(item.isValueUpdated());
        assertTrue(EntryHasFlagOrPendingFilter.INSTANCE.invoke(item));
        // A value edit counts for the flag-or-pending filter but not for the flag-only filter.
        assertFalse(EntryHasFlagFilter.INSTANCE.invoke(item));
        assertTrue(FreeTextItemActiveFilter.INSTANCE.invoke(item));
    }

    @Test
    public void crossingOutAloneIsNotAChangeToSync() {
        MyListFreeTextItemModel item = synced("e-3");
        item.setCrossedOut(true);
        // Crossing out on its own leaves the entry inactive; only setting updated makes both flag
        // filters true.
        assertFalse(FreeTextItemActiveFilter.INSTANCE.invoke(item));

        item.setUpdated(true);
        assertTrue(EntryHasFlagFilter.INSTANCE.invoke(item));
        assertTrue(EntryHasFlagOrPendingFilter.INSTANCE.invoke(item));
    }

    /** A product crossed out offline keeps its quantity on the server when the list syncs up. */
    @Test
    @SuppressWarnings("unchecked")
    public void anOfflineEditSendsTheStoredQuantity() {
        // The filter-header instance serves as a ready-made product, since only its quantity is
        // checked here.
        ProductCellItem product = ProductCellItem.getFilterHeaderInstance();
        product.setQuantity(2);
        MyList products = new MyList("p-list", "Produkte", "PRODUCT", Collections.singletonList(
                new MyListProductItemModel(0, true, product, "e-4", "2024-01-01", false, true, false)));
        List<Object[]> updates = new ArrayList<>();
        WishlistRepository repository = (WishlistRepository) Proxy.newProxyInstance(WishlistRepository.class.getClassLoader(),
                new Class<?>[] {WishlistRepository.class}, (proxy, method, args) -> {
                    // hasWishlist true and isWishlistSynced false make the use case sync. The
                    // summary returns the product list, and the metadata names a separate
                    // free-text list. Any other method name throws, so an unexpected call fails
                    // the run.
                    switch (method.getName()) {
                        case "hasWishlist": return true;
                        case "isWishlistSynced": return Single.just(false);
                        case "getWishlistSummary": return Single.just(products);
                        case "getWishlistMetadata": return Single.just(new MyListSectionModel("t-list", "FREETEXT", "Notizen", null));
                        // Keeps the whole argument array, because the update models are read later
                        // by position.
                        case "updateWishlistItems": updates.add(args); return Completable.complete();
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });

        new MyListOfflineSyncUpUseCase(repository, new SaveItemsUseCase(null, null, null, null)).execute().blockingAwait();

        // The fifth argument of the first updateWishlistItems call holds the per-list update
        // models; the first of them carries the edited product.
        UpdateMyListWishListModel edited = ((List<UpdateMyListWishListModel>) updates.get(0)[4]).get(0);
        // The quantity goes out as the string "2", the value stored with setQuantity(2).
        assertEquals("2", ((UpdateMyListProductItemModel) edited.getModifyEntriesEntryModels().get(0)).getQuantity());
    }
}
