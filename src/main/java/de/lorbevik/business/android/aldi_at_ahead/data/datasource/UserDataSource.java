/*
 * Retrofit interface for account calls: profile lookup, password change and reset, deactivation,
 * and favourite store and login email changes. Paths that start with a slash replace the base
 * URL's path, while user and user/forgottenpasswordtokens are appended to it. Every call sends a
 * JSON body. The Completable calls complete on a success status, fail with an error otherwise, and
 * discard any response body.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserProfileEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserDataSource {

    @POST("/mabe/api/v2/user/detail")
    @Headers("Content-Type: application/json")
    @NonNull
    Single<UserProfileEntity> retrieveUserDetails(@Body @NonNull EmailRequest request);

    @PATCH("/mabe/api/v2/user/password")
    @Headers("Content-Type: application/json")
    Completable changeUserPassword(@Body @NonNull ChangePasswordRequest request);

    @POST("user/forgottenpasswordtokens")
    @Headers("Content-Type: application/json")
    Completable resetPassword(@Body ResetPasswordParameter resetPasswordParameter);

    @POST("/mabe/api/v2/user/deactivation")
    @Headers("Content-Type: application/json")
    Completable deactivateAccount(@Body @NonNull UserPasswordRequest request);

    /**
     * Same PATCH user endpoint as the newsletter update, differing only in the request body type
     * sent.
     */
    @PATCH("user")
    @Headers("Content-Type: application/json")
    Completable updateUserFavouriteStore(@Body @NonNull SavedStoresRequest savedStoresRequest);

    @PATCH("/mabe/api/v2/user/login")
    @Headers("Content-Type: application/json")
    Completable changeUserEmail(@Body @NonNull LoginRequest request);

}
