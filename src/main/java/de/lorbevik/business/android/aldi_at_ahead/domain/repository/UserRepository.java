/*
 * Declares the account calls. Several are keyed by a non-null customer id. Profile reads return a
 * UserProfileModel once, and most changes return a Completable that signals only completion or
 * failure. The session id and access token come back as plain strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.TextPair;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfileModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;

public interface UserRepository {

  /**
   * authenticate takes a PreferencesRequest and returns a TextPair, the only call here with that
   * result type.
   */
  @NonNull
  io.reactivex.Single<TextPair> authenticate(@NonNull PreferencesRequest accountParameter);

  io.reactivex.Completable deleteUser(@NonNull String customerId);

  @NonNull
  io.reactivex.Single<UserProfileModel> getUser(@NonNull String customerId);

  /**
   * updateProfile and updateAddress each pair the customer id with a request object, a
   * LoginRequest and a ChangePasswordRequest, and report only completion.
   */
  @NonNull
  io.reactivex.Completable updateProfile(@NonNull String customerId, @NonNull LoginRequest accountParameter);

  @NonNull
  io.reactivex.Completable updateAddress(
      @NonNull String customerId, @NonNull ChangePasswordRequest changeAddressParameter);

  /**
   * updateEmail takes no customer id, so callers pass the previous address together with the new
   * one.
   */
  @NonNull
  io.reactivex.Completable updateEmail(@NonNull String previousEmail, @NonNull String newEmail);

  @NonNull
  io.reactivex.Completable changePassword(
      @NonNull String customerId, @NonNull UserPasswordRequest changePasswordParameter);

  /**
   * confirmEmail takes a single string and, unlike most of the change calls, carries no non-null
   * annotation on its return type.
   */
  io.reactivex.Completable confirmEmail(@NonNull String confirmEmailParameter);

  io.reactivex.Completable logout();

  io.reactivex.Single<String> getSessionId();

  @NonNull
  io.reactivex.Completable resetPassword(@NonNull ResetPasswordParameter accountParameter);

  /**
   * Unlike getUser, getCurrentUser takes no customer id.
   */
  io.reactivex.Single<UserProfileModel> getCurrentUser();

  io.reactivex.Single<String> getAccessToken();
}
