/*
 * Contract for a recent-search history whose read, save and remove calls each take a limit on the
 * number of entries; reading yields a Single and saving yields a Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.RecentSearchEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface SearchHistoryDataSource {

    Single<List<RecentSearchEntity>> retrieveSearchEntries(int limit);

    Completable saveSearchEntry(int limit, RecentSearchEntity recentSearchEntity);

    void removeSearchEntry(int limit);

}
