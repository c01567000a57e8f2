/*
 * Declares one lookup that maps a non-null catalog id to its product details, returned once as a
 * non-null Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogProductDetails;

public interface CatalogRepository {

  @NonNull
  io.reactivex.Single<CatalogProductDetails> getCatalogPage(@NonNull String catalogId);
}
