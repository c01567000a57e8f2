/*
 * Reports whether the app is in maintenance mode by passing through the isMaintenanceMode Single
 * of the same repository type that supplies the configuration in GetCoreDataUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AppConfigRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetCoreFlagUseCase implements SingleUseCase<Boolean> {

  @NonNull
  private final AppConfigRepository repository;

  @Inject
  public GetCoreFlagUseCase(@NonNull AppConfigRepository repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public Single<Boolean> execute() {
    // The Boolean and any error come straight from the repository.
    return repository.isMaintenanceMode();
  }
}
