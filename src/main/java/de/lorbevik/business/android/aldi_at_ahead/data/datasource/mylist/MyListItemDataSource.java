/*
 * Declares a synchronous add and clear for list item managers, with the items read back
 * asynchronously as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager;

import io.reactivex.Single;

public interface MyListItemDataSource {

    void clear();

    Single<MyListManager> getItems();

    void addItem(MyListManager myListManager);
}
