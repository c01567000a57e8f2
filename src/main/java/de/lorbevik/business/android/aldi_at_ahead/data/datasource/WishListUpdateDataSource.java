/*
 * Retrofit interface for a product search GET that returns a catalogue page. Sort, page number and
 * query are optional, and Retrofit leaves any null one out of the URL. The wishlist flag is always
 * sent as true or false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WishListUpdateDataSource {

    @GET("product/search")
    Single<CatalogEntity> retrieveWishListProductList(@Nullable @Query("sort") String sort,
                                                 @Nullable @Query("currentPage") Integer currentPage,
                                                 @Nullable @Query("query") String categorySlug,
                                                 @Query("iswishlist") boolean isProductWished);
}
