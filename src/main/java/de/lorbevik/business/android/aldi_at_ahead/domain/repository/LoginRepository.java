/*
 * Declares the sign-in and session calls. Each login variant returns a UserSession once. register,
 * clearSession and refreshToken signal only completion or failure. isLoggedIn and getAuthState let
 * callers read the current state without starting a login.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.auth.AuthUser;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.login.UserSession;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest;

public interface LoginRepository {

  io.reactivex.Completable register(LoginCredentials loginCredentials);

  /**
   * Each login variant takes a different request type: login takes a SocialRegistrationRequest,
   * loginWithSocial a SocialAccountLinkRequest and loginWithCode a SocialLoginRequest.
   */
  io.reactivex.Single<UserSession> login(SocialRegistrationRequest socialRegistrationRequest);

  io.reactivex.Single<UserSession> loginWithSocial(SocialAccountLinkRequest loginCredentials);

  io.reactivex.Completable clearSession();

  io.reactivex.Completable refreshToken();

  io.reactivex.Single<Boolean> isLoggedIn();

  io.reactivex.Single<AuthUser> getAuthState();

  io.reactivex.Single<UserSession> loginWithCode(SocialLoginRequest loginWithCode);
}
