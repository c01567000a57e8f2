/*
 * Retrofit interface with one POST call that sends a product list request and emits the short URL
 * response as a Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.shorturl.ShortUrlResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShortUrlDataSource {


    /**
     * The path has no leading slash, so it is appended to the base URL of whatever Retrofit
     * instance creates this service.
     */
    @POST("short-url-list")
    Single<ShortUrlResponse> getShortUrls(@Body @NonNull ProductListRequest request);


}
