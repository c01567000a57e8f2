/*
 * Retrofit interface for wishlist endpoints. Paths that start with a slash resolve from the host
 * root of the base URL, replacing any base path. Paths without one are appended to the base path.
 * All calls are sent only when the returned Rx type is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.search.SuggestionsEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.CreateWishlistResponseEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.Wishlist;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistCollection;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextItemRequestParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddWishlistEntryRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.CreateWishlistRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.GetWishlistsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MassiveMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WishlistDataSource {


    /**
     * Adds many entries in one PATCH and emits the resulting wishlist collection, not just a
     * success signal.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mabe/api/v2/wishlists/addTowishlistMassive")
    Single<WishlistCollection> addToMyListMassive(@Body MassiveMyListRequest request);

    /**
     * Changes existing entries with a PATCH to the same path whose DELETE form removes entries.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mabe/api/v2/wishlists")
    Completable modifyEntries(@Body UpdateMyListAPIRequestModel updateMyListAPIRequestModel);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/mabe/api/v2/wishlists", hasBody = true)
    Completable deleteMyListEntry(@Body UpdateMyListAPIRequestModel request);

    /**
     * A POST with a request body is used for reading, so the filter parameters go in the body
     * rather than in the query string.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v3/wishlists/all")
    Single<WishlistCollection> retrieveWishlists(@Body GetWishlistsRequest getWishlistsRequest);

    //Wishlist
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v3/wishlists/{wishlistId}")
    Single<WishlistDetail> retrieveWishlist(@Path("wishlistId") String wishlistId, @Body() GetWishlistsRequest getWishlistsRequest);

    /**
     * Uses the same method and URL pattern as the wishlist detail call above. Only the id in the
     * path and the type the body is deserialized into differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v3/wishlists/{freeTextId}")
    Single<Wishlist> retrieveFreeTextlist(@Path("freeTextId") String freeTextId, @Body() GetWishlistsRequest getWishlistsRequest);

    /**
     * A relative path, unlike the /mabe calls above. The body is declared before the path value,
     * but Retrofit binds arguments by annotation, so parameter order does not affect the request.
     */
    @Headers("Content-Type: application/json")
    @POST("wishlists/{freeTextId}")
    Completable addFreeTextEntry(@Body() AddFreeTextItemRequestParameter addFreeTextItemRequestParameter, @Path("freeTextId") String freeTextId);

    @Headers("Content-Type: application/json")
    @POST("wishlists/{wishlistId}")
    Completable addEntry(@Body AddWishlistEntryRequest addWishlistEntryRequest, @Path("wishlistId") String wishlistId);

    /**
     * Posts to the collection path and emits the response entity describing the new wishlist.
     */
    @Headers("Content-Type: application/json")
    @POST("wishlists")
    Single<CreateWishlistResponseEntity> createWishlist(@Body CreateWishlistRequest requestModel);

    /**
     * Deletes a whole wishlist. The user id goes in the query string, as in
     * wishlists/{wishlistId}?userId=value.
     */
    @DELETE("wishlists/{wishlistId}")
    @Headers("Content-Type: application/json")
    Completable deleteWishList(@Path("wishlistId") String wishlistId, @Query("userId") String userId);

    /**
     * The int entry is written as text into the path. For example, wishlistId "a1", entry 3 and
     * userId "u" give wishlists/a1/entries/3?userId=u.
     */
    @DELETE("wishlists/{wishlistId}/entries/{entry}")
    @Headers("Content-Type: application/json")
    Completable removeEntry(@Path("wishlistId") String wishlistId, @Path("entry") int entry, @Query("userId") String userId);

    /**
     * pageSize is an Integer, so passing null leaves it out. Retrofit skips null query values,
     * giving product/wishlistsuggestions?term=milk when only a term is set.
     */
    @GET("product/wishlistsuggestions")
    Single<SuggestionsEntity> retrieveWishListSuggestionsList(@Query("term") String searchTerm, @retrofit2.http.Query("pageSize") Integer pageSize);
}
