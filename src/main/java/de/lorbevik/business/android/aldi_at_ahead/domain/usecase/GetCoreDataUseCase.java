/*
 * Exposes the app configuration as a HealthCheckEntity by returning the AppConfigRepository's
 * getAppConfig Single unchanged, so any error or threading comes from the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthCheckEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AppConfigRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCoreDataUseCase implements SingleUseCase<HealthCheckEntity> {

  @NonNull
  private final AppConfigRepository repository;

  @Inject
  public GetCoreDataUseCase(@NonNull AppConfigRepository repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public Single<HealthCheckEntity> execute() {
    // No mapping or fallback is added here, so callers receive repository errors directly.
    return repository.getAppConfig();
  }
}
