/*
 * Retrofit endpoints for credential login, token refresh and social sign-in. Every call except the
 * refresh posts JSON under the relative customer paths. Login and refresh return
 * LoginResponseEntity, while the three social calls return LoginResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.login.LoginResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.login.LoginResponseEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginCredentials;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Service layer for user operations
 */
public interface LoginApiService {

    @NonNull
    @POST("customer/login")
    @Headers({
            "Content-Type: application/json",
    })
    Single<LoginResponseEntity> login(@Body LoginCredentials loginCredentials);

    /**
     * The refresh token travels in the URL path rather than a body, and Retrofit URL-encodes it
     * because encoded is left false.
     */
    @NonNull
    @POST("refresh-token/{refreshToken}")
    @Headers({
            "Content-Type: application/json",
    })
    Single<LoginResponseEntity> refreshToken(@Path("refreshToken") String refreshToken);


    /**
     * The three social calls differ only in path and request type: SocialLoginRequest here,
     * SocialRegistrationRequest for social-email and SocialAccountLinkRequest for social-password.
     */
    @NonNull
    @POST("customer/social-user")
    @Headers({
            "Content-Type: application/json",
    })
    Single<LoginResponse> loginSocialUser(@Body SocialLoginRequest socialLoginRequest);

    @NonNull
    @POST("customer/social-email")
    @Headers({
            "Content-Type: application/json",
    })
    Single<LoginResponse> loginSocialEmail(@Body SocialRegistrationRequest socialRegistrationRequest);

    @NonNull
    @POST("customer/social-password")
    @Headers({
            "Content-Type: application/json",
    })
    Single<LoginResponse> loginSocialPassword(@Body SocialAccountLinkRequest socialAccountLinkRequest);
}
