/*
 * In-memory store cache held in HashMaps. saveStores replaces the whole store map with the given
 * list. The getters wrap map lookups in a Single and emit an error when a key is absent. Nothing
 * is persisted, so the contents last only as long as this instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreDetailStockInfoEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

import io.reactivex.Single;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreDetailsCache implements StoreDetailsDataSource {


    /**
     * Keyed by StoreEntity.getId(). Filled only through saveStores.
     */
    private Map<String, StoreEntity> storeDetailsById = new HashMap<>();

    private Map<String, StoreDetailStockInfoEntity> storeStockDetailsById = new HashMap<>();

    @Inject
    public StoreDetailsCache() {
    }

    @Override
    public void saveStores(List<StoreEntity> stores) {
        // A null or empty list returns early and leaves the previous cache untouched.
        if (stores == null || stores.isEmpty()) {
            return;
        }

        // Clearing before refilling makes each non-empty save a full replacement: stores missing
        // from the new list drop out.
        storeDetailsById.clear();
        // If two stores share an id, the later one wins, because put overwrites the earlier entry.
        Stream.of(stores).forEach(this::cacheStoreDetail);
    }

    @Nullable
    @Override
    public Single<StoreEntity> getStoreDetails(@NonNull String selectedStoreId) {
        // The containsKey check turns a missing id into an error Single; RxJava would reject
        // Single.just(null).
        if (storeDetailsById.containsKey(selectedStoreId)) {
            return Single.just(storeDetailsById.get(selectedStoreId));
        }

        return Single.error(new Throwable("Store id not cached"));
    }

    @Override
    public Single<StoreDetailStockInfoEntity> getStoreStockDetails(@NonNull String selectedStoreId, String articleId) {
        if (storeStockDetailsById.containsKey(articleId)) {
            return Single.just(storeStockDetailsById.get(articleId));
        }
        return Single.error(new Throwable("Store id not cached"));
    }

    private void cacheStoreDetail(StoreEntity storeEntity) {
        storeDetailsById.put(storeEntity.getId(), storeEntity);
    }

    @Override
    public Single<Collection<StoreEntity>> getStores() {
        // Emits the map's live values view rather than a copy, so a later saveStores changes what
        // an earlier subscriber holds.
        return Single.just(storeDetailsById.values());
    }
}
