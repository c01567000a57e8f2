/*
 * Single GET on the relative product/search path, parsed as CatalogEntity. Each nullable parameter
 * set to null, for example an absent currentPage, is omitted from the query string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchResultsDataSource {

    @GET("product/search")
    Single<CatalogEntity> retrieveProductList(@Nullable @Query("sort") String sort,
                                              @Nullable @Query("currentPage") Integer currentPage,
                                              @Nullable @Query("query") String searchText);
}
