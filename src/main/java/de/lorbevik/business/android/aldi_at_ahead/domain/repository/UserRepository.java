package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.TextPair;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.UserProfile2;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;

/**
 * User account operations, mostly keyed by customer id.
 */
public interface UserRepository {

  @NonNull
  io.reactivex.t<TextPair> authenticate(@NonNull PreferencesRequest accountParameter);

  io.reactivex.b deleteUser(@NonNull String customerId);

  @NonNull
  io.reactivex.t<UserProfile2> getUser(@NonNull String customerId);

  @NonNull
  io.reactivex.b updateProfile(@NonNull String customerId, @NonNull LoginRequest accountParameter);

  @NonNull
  io.reactivex.b updateAddress(
      @NonNull String customerId, @NonNull ChangePasswordRequest changeAddressParameter);

  /**
   * An email change is keyed by the previous email, not by customer id.
   */
  @NonNull
  io.reactivex.b updateEmail(@NonNull String previousEmail, @NonNull String newEmail);

  @NonNull
  io.reactivex.b changePassword(
      @NonNull String customerId, @NonNull UserPasswordRequest changePasswordParameter);

  io.reactivex.b confirmEmail(@NonNull String confirmEmailParameter);

  io.reactivex.b logout();

  io.reactivex.t<String> getSessionId();

  @NonNull
  io.reactivex.b resetPassword(@NonNull ResetPasswordParameter accountParameter);

  /**
   * getCurrentUser and getAccessToken take no id, so they depend on state held by the
   * implementation.
   */
  io.reactivex.t<UserProfile2> getCurrentUser();

  io.reactivex.t<String> getAccessToken();
}
