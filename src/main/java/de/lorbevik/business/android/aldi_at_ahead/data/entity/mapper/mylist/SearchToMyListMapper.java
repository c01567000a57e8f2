/*
 * Turns a search result into a list entry by copying its code, marketing name and main image into
 * a new MyListEntry, and needs no dependencies to be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.mylist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.SearchItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry;

import javax.inject.Inject;

public class SearchToMyListMapper extends AbstractMapper<SearchItem, MyListEntry> {

    @NonNull
    @Override
    public MyListEntry map(@NonNull SearchItem searchItem) {
        // No value is checked or defaulted, so null fields of the search item pass straight
        // through.
        return new MyListEntry(
                searchItem.getCode(),
                searchItem.getMarketingName(),
                searchItem.getMainImage()
        );
    }

    @Inject
    public SearchToMyListMapper() {
    }
}
