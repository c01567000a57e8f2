package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ListingItem;

import java.util.List;

/**
 * Holds a list of {@link ListingItem}s.
 */
public class ListingItemsContainer {

  @NonNull private final List<ListingItem> items;

  public ListingItemsContainer(@NonNull List<ListingItem> items) {
    // The list is kept by reference, not copied. Changes made by the caller show through getItems.
    this.items = items;
  }

  @NonNull
  public List<ListingItem> getItems() {
    return items;
  }
}
