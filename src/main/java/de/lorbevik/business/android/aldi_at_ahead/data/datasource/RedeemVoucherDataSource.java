/*
 * Posts a PinStatusRequest as JSON to the host-root path
 * /mabe/api/v2/user/carts/{cartId}/pinvoucher/{pinId} and parses the reply as VoucherRedemption.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher.VoucherRedemption;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.PinStatusRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RedeemVoucherDataSource {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/mabe/api/v2/user/carts/{cartId}/pinvoucher/{pinId}")
    Single<VoucherRedemption> getPinStatus(@Path("cartId") String cartId,
                                           @Path("pinId") String pinId,
                                           @Body PinStatusRequest pinStatusRequest);
}
