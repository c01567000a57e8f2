/*
 * Supplies stores to the domain layer by loading store entities from data sources and turning each
 * into a StoreModel with StoreMapper. Both list lookups, by location and radius and by product
 * stock check, save their timestamped entities in the local data source, and getAllStores later
 * reads them back from there. Detail and stock-detail lookups go to the unqualified
 * StoreDetailsDataSource and make a second attempt on error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.store.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.StoreRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class StoreRepositoryImpl @Inject constructor(
    private val storeListDataSource: StoreListDataSource,
    private val storeDataMapper: StoreMapper,
    @Named("local") private val localDataSource: StoreDetailsDataSource,
    private val mabeDataSource: StoreDetailsDataSource,
    private val storeListStockCheckDataSource: StoreListStockCheckDataSource
) : StoreRepository {

    /**
     * A null result from applyTimestampToStores becomes an empty list. An empty list is then saved
     * and emitted as the result, not raised as an error. The entities are cached before they are
     * mapped, so the local source holds entities, not models.
     */
    override fun getStores(parameters: RetrieveStoreListParameter): Single<List<StoreModel>> {
        return storeListDataSource.retrieveStoreList(
            parameters.lat,
            parameters.lon,
            parameters.productId,
            parameters.radius
        ).map { it.applyTimestampToStores().orEmpty() }
            .doOnSuccess { localDataSource.saveStores(it) }
            .flatMapObservable { storeList -> Observable.fromIterable(storeList) }
            .map(storeDataMapper::mapItem)
            .toList()
    }

    /**
     * Same pipeline as getStores, but this data source takes productId first, then lat and lon.
     */
    override fun searchStores(
        parameters: RetrieveStockCheckStoreListParameter
    ): Single<List<StoreModel>> {
        return storeListStockCheckDataSource.retrieveStoreList(
            parameters.productId,
            parameters.lat,
            parameters.lon
        ).map { it.applyTimestampToStores().orEmpty() }
            .doOnSuccess { localDataSource.saveStores(it) }
            .flatMapObservable { storeList -> Observable.fromIterable(storeList) }
            .map(storeDataMapper::mapItem)
            .toList()
    }

    override fun getAllStores(): Single<List<StoreModel>> {
        return localDataSource.getStores()
            .flatMapObservable { storeList -> Observable.fromIterable(storeList) }
            .map(storeDataMapper::mapItem)
            .toList()
    }

    /**
     * The fallback Single is built as soon as this method runs, but it is subscribed only if the
     * first one fails. A second failure reaches the caller.
     */
    override fun getStoreDetails(id: String): Single<StoreModel> {
        // On failure the request is issued once more
        return mabeDataSource.getStoreDetails(id)
            .onErrorResumeNext(mabeDataSource.getStoreDetails(id))
            .map(storeDataMapper::mapItem)
    }

    /**
     * Only the first element of storeEntities is mapped. If that list is empty, the exception is
     * thrown inside map and comes out as an error of the Single.
     */
    override fun getStoreStockDetails(productId: String, storeId: String): Single<StoreModel> {
        // On failure the request is issued once more
        return mabeDataSource.getStoreStockDetails(productId, storeId)
            .onErrorResumeNext(mabeDataSource.getStoreStockDetails(productId, storeId))
            .map { storeDataMapper.mapItem(it.storeEntities[0]) }
    }
}
