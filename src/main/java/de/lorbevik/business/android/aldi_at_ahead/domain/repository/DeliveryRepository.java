/*
 * Declares a read of delivery and returns information and a clearCache call. clearCache reports
 * only completion or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;

public interface DeliveryRepository {
  io.reactivex.Single<DeliveryAndReturnsInfo> getDeliveryAndReturns();

  io.reactivex.Completable clearCache();
}
