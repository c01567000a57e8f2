/*
 * Declares one paged read of list entries for a bonNumber, where currentPage picks the page to
 * fetch.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry;

public interface MyListRepository {
  io.reactivex.Single<List<MyListEntry>> getMyListItems(String bonNumber, int currentPage);
}
