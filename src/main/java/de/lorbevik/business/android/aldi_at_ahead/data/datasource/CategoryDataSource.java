/*
 * Single GET on the relative categories path with catalogId, catalogVersionId and categoryId query
 * parameters, parsed as Category; Retrofit omits any query parameter whose value is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Category;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryDataSource {

    @GET("categories")
    Single<Category> retrieveSubcategoryScreenConfiguration(@Query("catalogId") @NonNull String catalogId,
                                                            @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                            @Query("categoryId") @NonNull String categoryId);
}
