/*
 * Converts a stored SelectableItem back into a domain ShoppingListItem, taking the item text as
 * the name and the selected flag as the checked state. This is the inverse of
 * ShoppingListDomainToEntityMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shoppinglist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist.ShoppingListItem;

import javax.inject.Inject;

public class ShoppingListEntityToDomainMapper extends AbstractMapper<SelectableItem, ShoppingListItem> {

    @Inject
    public ShoppingListEntityToDomainMapper(){}

    @NonNull
    @Override
    public ShoppingListItem mapItem(@NonNull SelectableItem sourceModel) {
        return new ShoppingListItem(sourceModel.getItem(), sourceModel.getSelected());
    }
}
