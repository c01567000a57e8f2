/*
 * Retrofit description of the cart endpoints: create a cart, list carts, fetch one cart, add,
 * change and delete entries, merge carts and reserve a cart for checkout. Relative paths such as
 * carts resolve under the base URL's path. The two paths that start with /mabe/api/v2 replace the
 * base path and resolve from the host root. Most calls send isAnonymous as a query flag, written
 * as true or false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.Cart;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartListResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartCodeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartMergeRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartOwnerRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartQuantityRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartSessionRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartUserIdRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart.CartUserRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartDataSource {

    @Headers("Content-Type: application/json")
    @POST("carts")
    Single<Cart> createCart(@Body CartOwnerRequest ownerRequest,
                            @Query("isAnonymous") boolean isAnonymous);

    /**
     * Lists carts with a POST whose body carries the user id, so the id travels in the body
     * instead of the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/carts")
    Single<CartListResponse> getCarts(@Body CartUserIdRequest userId);

    /**
     * Fetches one cart by id using POST, so that the CartOwnerRequest body goes along with the
     * lookup.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/carts/{cartId}")
    Single<Cart> getCart(@Path("cartId") String cartId,
                         @Body CartOwnerRequest ownerRequest);

    @Headers("Content-Type: application/json")
    @POST("carts/{cartId}/entries")
    Single<CartUpdateResponse> addCartEntry(@Path("cartId") String cartId,
                                            @Body CartCodeRequest cartCodeRequest,
                                            @Query("isAnonymous") boolean isAnonymous);

    /**
     * entryNumber is written into the path as its decimal string, so 0 yields
     * carts/{cartId}/entries/0.
     */
    @Headers("Content-Type: application/json")
    @PATCH("carts/{cartId}/entries/{entryNumber}")
    Single<CartUpdateResponse> updateCartEntry(@Path("cartId") String cartId,
                                               @Path("entryNumber") int entryNumber,
                                               @Body CartQuantityRequest cartQuantityRequest,
                                               @Query("isAnonymous") boolean isAnonymous);

    @HTTP(method = "DELETE", path = "carts/{cartId}/entries/{entryNumber}", hasBody = true)
    @Headers("Content-Type: application/json")
    io.reactivex.Completable deleteCartEntry(@Path("cartId") String cartId,
                                @Path("entryNumber") int entryNumber,
                                @Body CartUserRequest cartUserRequest,
                                @Query("isAnonymous") boolean isAnonymous);

    @Headers("Content-Type: application/json")
    @POST("carts/mergecart")
    Single<Cart> mergeCarts(@Body CartMergeRequest cartMergeRequest,
                            @Query("isAnonymous") boolean isAnonymous);


    /**
     * Returns a Completable, so only success or failure is reported and any response body is
     * ignored.
     */
    @Headers("Content-Type: application/json")
    @POST("carts/checkout")
    io.reactivex.Completable reserveUserCart(@Body CartSessionRequest cartSessionRequest,
                                @Query("isAnonymous") boolean isAnonymous);
}
