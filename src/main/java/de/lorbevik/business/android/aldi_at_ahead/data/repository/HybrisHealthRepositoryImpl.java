/*
 * Fetches a health check from the data source and stores its healthy flag, then later serves that
 * stored flag without a network call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyStore;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AppConfigRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class HybrisHealthRepositoryImpl implements AppConfigRepository {

    @NonNull
    private final HybrisHealthyCheckDataSource dataSource;
    @NonNull
    private final HybrisHealthyStore storage;

    @Inject
    public HybrisHealthRepositoryImpl(@NonNull HybrisHealthyCheckDataSource dataSource,
                                      @NonNull HybrisHealthyStore storage) {
        this.dataSource = dataSource;
        this.storage = storage;
    }

    @Override
    public Single<HealthCheckEntity> getAppConfig() {
        // doOnSuccess stores the flag before subscribers receive the entity; if storing throws,
        // RxJava delivers that exception as the error instead. onErrorResumeNext with
        // Single::error re-emits the original failure unchanged.
        return dataSource.getHybrisHealthy()
                .doOnSuccess(this::saveHybrisHealth)
                .onErrorResumeNext(Single::error);
    }

    private void saveHybrisHealth(HealthCheckEntity healthCheckEntity) throws Exception {
        storage.setHybrisHealthy(healthCheckEntity.isHealthy());
    }

    @Override
    public Single<Boolean> isMaintenanceMode() {
        // Single.just reads storage when this method is called, not on subscription, so the value
        // is whatever the last successful fetch saved.
        return Single.just(storage.getHybrisHealthy());
    }
}
