package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Holds the delivery and returns data in memory for the lifetime of this instance.
 * getDeliveryAndReturns fails until cacheDeliveryAndReturns has stored a value.
 */
public class CacheDeliveryAndReturnsDataSource implements DeliveryAndReturnsDataSource {


    private DeliveryAndReturns cachedEntity = null;

    @Inject
    public CacheDeliveryAndReturnsDataSource() {

    }

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        // State is read when the method is called, not on subscription: Single.just captures the
        // entity as it is now. Caching null brings back the error.
        if (cachedEntity == null) {
            return Single.error(new Throwable("Not cached DeliveryAndReturnsEntity"));
        } else {
            return Single.just(cachedEntity);
        }
    }

    @Override
    public void cacheDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
        cachedEntity = deliveryAndReturns;
    }

}
