/*
 * Declares one lookup that maps a non-null catalog item id to a CatalogDepartment, returned once
 * as a non-null Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogDepartment;

public interface CatalogItemRepository {

  @NonNull
  io.reactivex.Single<CatalogDepartment> getCatalogItem(@NonNull String catalogItemId);
}
