/*
 * Declares access to the health check entity and a maintenance flag, each returned once as a
 * single RxJava result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity;

public interface AppConfigRepository {
  io.reactivex.Single<HealthCheckEntity> getAppConfig();

  io.reactivex.Single<Boolean> isMaintenanceMode();
}
