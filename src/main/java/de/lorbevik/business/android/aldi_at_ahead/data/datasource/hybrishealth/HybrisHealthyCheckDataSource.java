package de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Data source to get the {@link HealthCheckEntity} for hybris.
 */
public interface HybrisHealthyCheckDataSource {

    /**
     * Get the {@link HealthCheckEntity} for hybris.
     *
     * @return a {@link t} emitting the {@link HealthCheckEntity} obtained.
     */
    @GET("/mabe/api/v2/health")
    @Headers("Content-Type: application/json")
    Single<HealthCheckEntity> getHybrisHealthy();
}
