/*
 * Holds a list of ProductCellItem entries. The class declares no constructor, so the list is null
 * until code in this package assigns it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

import java.util.List;

public class ItemListings {

    List<ProductCellItem> listings;

    public List<ProductCellItem> getListings() {
        return listings;
    }
}
