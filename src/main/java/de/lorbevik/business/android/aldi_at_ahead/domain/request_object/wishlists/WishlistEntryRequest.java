/*
 * Groups up to three wishlist-related entities (a free-text entry, a product entry and a catalog
 * item), which start null and are filled by setters. Only the first two have getters and setters
 * here; the catalog item is package-private and reachable only from the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.FreeTextEntryEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistEntryEntity;

public class WishlistEntryRequest {

    FreeTextEntryEntity freeTextEntryEntity;

    WishlistEntryEntity wishlistEntryEntity;

    CatalogItem mabeCatalogItemEntity;

    public FreeTextEntryEntity getFreeTextEntryEntity() {
        return freeTextEntryEntity;
    }

    public WishlistEntryEntity getWishlistEntryEntity() {
        return wishlistEntryEntity;
    }

    public void setFreeTextEntryEntity(final FreeTextEntryEntity freeTextEntryEntity) {
        this.freeTextEntryEntity = freeTextEntryEntity;
    }

    public void setWishlistEntryEntity(final WishlistEntryEntity wishlistEntryEntity) {
        this.wishlistEntryEntity = wishlistEntryEntity;
    }
}
