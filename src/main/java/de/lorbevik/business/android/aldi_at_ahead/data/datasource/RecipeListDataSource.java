/*
 * Same relative product/catalog GET as ProductListDataSource, but without onSaleDate and with its
 * query value percent-encoded by Retrofit. Only catalogCode is required, since Retrofit drops a
 * null sort, currentPage or query.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RecipeListDataSource {


    @GET("product/catalog")
    Single<CatalogEntity> retrieveRecipeList(@Query("catalogCode") @NonNull String catalogCode,
                                             @Nullable @Query("sort") String sort,
                                             @Nullable @Query("currentPage") Integer currentPage,
                                             @Nullable @Query("query") String query);
}
