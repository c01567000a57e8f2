/*
 * Posts an ErrorReport as JSON to the relative errormessage path; the Completable signals only
 * completion or an error and returns no response body.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReport;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ErrorHandlingDataSource {

    @NonNull
    @Headers({"Content-Type: application/json"})
    @POST("errormessage")
    io.reactivex.Completable errorRequest(@Body ErrorReport body);
}
