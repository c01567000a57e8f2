/*
 * Retrofit service interface whose methods map to HTTP calls on the productreminder paths.
 * Retrofit generates the implementation, and with the RxJava adapter each request is sent only
 * when the returned Single or Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.reminders.ProductReminderList;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders.BackInStockReminderRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * DataSource layer for accessing reminder of product availability
 */
public interface ReminderDataSource {

    /**
     * Sends the request object as the JSON body to the reminder path of one product. The productId
     * fills the path segment, and success carries no response body.
     */
    @Headers("Content-Type: application/json")
    @POST("productreminder/product/{productId}")
    Completable createProductReminder(@Path("productId") String productId,
                                   @Body BackInStockReminderRequest productReminderRequest);

    /**
     * Removes the reminder for one product. actionType travels as a query parameter, giving a URL
     * of the form productreminder/product/{productId}?actionType=value.
     */
    @Headers("Content-Type: application/json")
    @DELETE("productreminder/product/{productId}")
    Completable deleteProductReminder(@Path("productId") String productId, @Query("actionType") String actionType);


    /**
     * Fetches all reminders of the current customer in one call and deserializes the body into a
     * ProductReminderList.
     */
    @GET("productreminder")
    Single<ProductReminderList> getCustomerReminders();


}
