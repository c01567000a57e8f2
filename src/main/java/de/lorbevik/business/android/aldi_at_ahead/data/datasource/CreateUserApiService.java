/*
 * Posts a CreateUserParameter as JSON to the relative user path; the Completable reports only
 * success or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CreateUserApiService {

    @POST("user")
    @Headers({"Content-Type: application/json",})
    io.reactivex.Completable createUser(@Body CreateUserParameter createUserParameter);
}
