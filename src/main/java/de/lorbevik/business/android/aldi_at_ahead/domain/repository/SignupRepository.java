/*
 * Declares user creation from a non-null CreateUserParameter. The Completable reports only success
 * or failure and returns no created user.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

public interface SignupRepository {

  @NonNull
  io.reactivex.Completable createUser(@NonNull CreateUserParameter addModifyUserParameter);
}
