/*
 * Reports whether location access is allowed by returning the PermissionRepository's
 * isLocationAllowed Single unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PermissionRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.SingleUseCase;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetFlagUseCase implements SingleUseCase<Boolean> {

  /**
   * Set once in the constructor and only read afterwards, although it is not declared final.
   */
  @NonNull private PermissionRepository flagRepository;

  @Inject
  public GetFlagUseCase(@NonNull PermissionRepository flagRepository){
    this.flagRepository = flagRepository;
  }

  @Override
  public Single<Boolean> execute() {
    return flagRepository.isLocationAllowed();
  }
}
