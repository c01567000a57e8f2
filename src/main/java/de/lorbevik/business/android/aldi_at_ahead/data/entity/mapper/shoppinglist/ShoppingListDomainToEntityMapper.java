/*
 * Converts a domain shopping-list item into the storable SelectableItem, copying the name as the
 * item text and the checked state as the selected flag. ShoppingListEntityToDomainMapper performs
 * the reverse mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shoppinglist;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist.ShoppingListItem;

import javax.inject.Inject;

public class ShoppingListDomainToEntityMapper extends AbstractMapper<ShoppingListItem, SelectableItem> {

    @Inject
    public ShoppingListDomainToEntityMapper(){}

    @NonNull
    @Override
    public SelectableItem mapItem(@NonNull ShoppingListItem sourceModel) {
        return new SelectableItem(sourceModel.getName(), sourceModel.isChecked());
    }
}
