/*
 * Sign-up goes straight through to CreateUserApiService. The parameter object is handed over
 * unchanged and the service's Completable is returned as is, so that service decides completion,
 * errors and timing. The repository keeps no state besides the injected service.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.SignupRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CreateUserRepositoryImpl implements SignupRepository {
  @NonNull private final CreateUserApiService createUserApiService;

  @Inject
  public CreateUserRepositoryImpl(@NonNull CreateUserApiService createUserApiService) {
    this.createUserApiService = createUserApiService;
  }

  @Override
  @NonNull
  public Completable createUser(@NonNull CreateUserParameter createUserParameter) {
    return createUserApiService.createUser(createUserParameter);
  }
}
