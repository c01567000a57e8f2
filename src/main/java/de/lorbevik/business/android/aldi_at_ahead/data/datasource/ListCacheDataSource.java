/*
 * Contract for a cache of selectable items, where the flag on saveItems asks for the cache to be
 * emptied before storing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SelectableItem;

import java.util.List;

public interface ListCacheDataSource {

    void saveItems(@NonNull List<SelectableItem> cacheData, boolean clearCacheFirst);

    void clearCache();
}
