/*
 * Declares one GET that sends the product code as product_code and parses the reply as Product.
 * The path /mabe/api/v2/product resolves from the host root regardless of the base URL's path.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Product;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Web service end points related to Catalog Item Detail Page.
 *
 */
public interface CatalogItemDetailsPageDataSource {

    @Headers({
            "Content-Type: application/json"
    })
    @GET("/mabe/api/v2/product")
    Single<Product> retrieveCatalogItemDetails(@Query("product_code") @NonNull String productCode);
}
