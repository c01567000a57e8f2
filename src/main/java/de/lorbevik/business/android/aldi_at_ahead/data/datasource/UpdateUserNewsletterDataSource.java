/*
 * Retrofit interface that sends a PATCH to the relative user path with the preferences request
 * serialised as a JSON body by the configured converter, emitting the server's reply as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserNewsletterResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

public interface UpdateUserNewsletterDataSource {

    @Headers("Content-Type: application/json")
    @PATCH("user")
    Single<UserNewsletterResponse> updateUserNewsletter(@Body @NonNull PreferencesRequest preferencesRequest);
}
