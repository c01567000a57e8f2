/*
 * Wraps a list of product cells. It keeps the exact list reference it was given and returns that
 * same list, so changes made through either side show in both.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

import java.util.List;

/**
 * Holds a list of {@link ProductCellItem}s.
 */
public class ListingItemsContainer {

  @NonNull private final List<ProductCellItem> items;

  public ListingItemsContainer(@NonNull List<ProductCellItem> items) {
    this.items = items;
  }

  @NonNull
  public List<ProductCellItem> getItems() {
    return items;
  }
}
