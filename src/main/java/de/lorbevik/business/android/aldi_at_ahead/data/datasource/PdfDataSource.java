/*
 * GET to a full caller-supplied URL through @Url, returning the whole Response so that the status,
 * headers and raw ResponseBody stay available.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PdfDataSource {

    @GET
    Single<Response<ResponseBody>> downloadPDF(@Url @NonNull String url);
}
