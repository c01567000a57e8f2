/*
 * Turns a my-list entry into a list item using its id, title and subtitle.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.mylist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem;

import javax.inject.Inject;

public class MyListItemMapper extends BaseMapper<MyListEntry, MyListItem> {

    @Inject
    public MyListItemMapper() {
        // mapper for MyListItem
    }

    @NonNull
    @Override
    public MyListItem map(@NonNull MyListEntry shoppingListEntry) {
        // The remaining fields are the same for every entry: content type "PRODUCT", false and -1,
        // whatever the entry's data.
        return new MyListItem(shoppingListEntry.getId(), shoppingListEntry.getTitle(), shoppingListEntry.getSubtitle(), "PRODUCT", false, -1);

    }
}
