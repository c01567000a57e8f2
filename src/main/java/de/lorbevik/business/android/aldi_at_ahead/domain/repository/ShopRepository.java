/*
 * Declares one read of the shop tiles that takes no parameters and returns once as a non-null
 * Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.shop.ShopTiles;

public interface ShopRepository {

  @NonNull
  io.reactivex.Single<ShopTiles> getShops();

}
