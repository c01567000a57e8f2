/*
 * Retrofit endpoint that posts form-encoded fields to an absolute third-party authenticateuser URL
 * and returns the parsed FormSubmission as a Single. Because the URL is absolute, Retrofit uses it
 * in place of the configured base URL.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BVDataSource {

    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("https://api.bazaarvoice.com/data/authenticateuser.json")
    Single<FormSubmission> createUserAuthenticateString(@Field(value = "apiversion", encoded = false) String APIVersion,
                                                               @Field(value = "passkey", encoded = false) String passkey,
                                                               @Field(value = "authtoken", encoded = false) String authtoken,
                                                               @Field(value = "_appId", encoded = false) String appId,
                                                               @Field(value = "_appVersion", encoded = false) String appVersion,
                                                               @Field(value = "_buildNumber", encoded = false) String buildNumber,
                                                               @Field(value = "_bvAndroidSdkVersion", encoded = false) String bvAndroidSdk);
}
