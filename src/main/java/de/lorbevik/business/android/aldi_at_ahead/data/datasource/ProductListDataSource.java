/*
 * Single GET on the relative product/catalog path, parsed as CatalogEntity; Retrofit leaves any
 * parameter passed as null out of the query string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Web service end points related to product list.
 *
 */
 public interface ProductListDataSource {

    /**
     * The liefert value goes into query with encoded = true, so Retrofit sends it unchanged and
     * the caller must percent-encode it beforehand.
     */
    @GET("product/catalog")
    Single<CatalogEntity> retrieveProductList(@Query("catalogCode") String catalogCode,
                                              @Query("sort") String sort,
                                              @Query("currentPage") Integer currentPage,
                                              @Query("onSaleDate") String onSaleDate,
                                              @Query(value = "query", encoded = true) String liefert);
}
