/*
 * Keeps delivery-and-returns content available from four sources of one type, named local, remote,
 * assets and cache, plus a store for the last-modified time. clearCache pulls a payload from the
 * remote source, passing the stored time, and checks it. It then writes the payload to local and
 * cache before updating the stored time. getDeliveryAndReturns reads the cache first and falls
 * back to local and then assets, writing a fallback result into the cache, before mapping to
 * DeliveryAndReturnsInfo. Both methods share the cache and local sources, so a successful
 * clearCache changes what later reads return.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.LastModifiedTimeStore;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.deliveryandreturns.DeliveryAndReturns;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DeliveryAndReturnsMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.DeliveryRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class DeliveryAndReturnsRepositoryImpl implements DeliveryRepository {
  @NonNull private LastModifiedTimeStore lastModifiedTimeStore;
  @NonNull private DeliveryAndReturnsDataSource localDataSource;
  @NonNull private DeliveryAndReturnsDataSource remoteDataSource;
  @NonNull private DeliveryAndReturnsDataSource assetsDataSource;
  @NonNull private DeliveryAndReturnsDataSource cacheDataSource;
  @NonNull private DeliveryAndReturnsMapper deliveryAndReturnsMapper;

  @Inject
  public DeliveryAndReturnsRepositoryImpl(
      @NonNull LastModifiedTimeStore lastModifiedTimeStore,
      @Named("local") @NonNull DeliveryAndReturnsDataSource localDataSource,
      @Named("remote") @NonNull DeliveryAndReturnsDataSource remoteDataSource,
      @Named("assets") @NonNull DeliveryAndReturnsDataSource assetsDataSource,
      @Named("cache") @NonNull DeliveryAndReturnsDataSource cacheDataSource,
      @NonNull DeliveryAndReturnsMapper deliveryAndReturnsMapper) {
    this.lastModifiedTimeStore = lastModifiedTimeStore;
    this.localDataSource = localDataSource;
    this.remoteDataSource = remoteDataSource;
    this.assetsDataSource = assetsDataSource;
    this.cacheDataSource = cacheDataSource;
    this.deliveryAndReturnsMapper = deliveryAndReturnsMapper;
  }

  @Override
  public Completable clearCache() {
    // Every failure is swallowed. A remote error, a payload rejected by hasValidDeliveryAndReturns
    // (turned into an error by switchIfEmpty) and an exception while storing all end in
    // onErrorComplete. Callers see completion either way, and a rejected payload is never stored.
    return remoteDataSource
        .getDeliveryAndReturns(lastModifiedTimeStore.getLastModifiedTime())
        .filter(DeliveryAndReturnsRepositoryImpl::hasValidDeliveryAndReturns)
        .switchIfEmpty(Single.error(new Throwable("Received empty D&R")))
        .doOnSuccess(this::storeDeliveryAndReturns)
        .doOnError(DeliveryAndReturnsRepositoryImpl::ignoreError)
        .ignoreElement()
        .onErrorComplete();
  }

  /**
   * No-op handler for doOnError; the error still flows on to onErrorComplete.
   */
  private static void ignoreError(Throwable throwable) throws Exception {
    // Errors are ignored.
  }

  /**
   * Valid only with a dropship entity and a non-empty product entity list. A null getDelivery()
   * would throw here.
   */
  private static boolean hasValidDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns)
      throws
      Exception {
    return deliveryAndReturns.getDropshipDeliveryAndReturnsEntity() != null
        && deliveryAndReturns.getProductDeliveryAndReturnsEntities() != null
        && !deliveryAndReturns
        .getProductDeliveryAndReturnsEntities()
        .getDelivery()
        .isEmpty();
  }

  /**
   * Runs inside doOnSuccess. The timestamp is written last, so if either cache write throws, the
   * stored time keeps its old value and the next clearCache asks the remote source with that old
   * time again.
   */
  private void storeDeliveryAndReturns(
      DeliveryAndReturns deliveryAndReturns) throws Exception {
    localDataSource.cacheDeliveryAndReturns(deliveryAndReturns);
    cacheDataSource.cacheDeliveryAndReturns(deliveryAndReturns);
    lastModifiedTimeStore.setLastModifiedTime(deliveryAndReturns.getLastModifiedTimestamp());
  }

  @Override
  public Single<DeliveryAndReturnsInfo> getDeliveryAndReturns() {
    // Cache is queried first. Local, then assets, are nested as the onErrorResumeNext fallback,
    // and that inner chain's result is passed to cacheDataSource::cacheDeliveryAndReturns. null
    // stands where clearCache passes the stored time.
    return cacheDataSource
        .getDeliveryAndReturns(null)
        .onErrorResumeNext(
            localDataSource
                .getDeliveryAndReturns(null)
                .onErrorResumeNext(assetsDataSource.getDeliveryAndReturns(null))
                .doOnSuccess(cacheDataSource::cacheDeliveryAndReturns))
        .map(deliveryAndReturnsMapper::mapItem);
  }

}
