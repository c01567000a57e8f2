/*
 * Names a user, an anonymity flag and two guids, which Gson writes under userId, isAnonymous,
 * guestGuid and loggedGuid; the constructor stores them as given.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.cart;

import com.google.gson.annotations.SerializedName;

public class CartMergeRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    @SerializedName("guestGuid")
    private String guestGuid;

    @SerializedName("loggedGuid")
    private String loggedGuid;

    public CartMergeRequest(String userId, boolean isAnonymous, String guestGuid, String loggedGuid) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
        this.guestGuid = guestGuid;
        this.loggedGuid = loggedGuid;
    }
}
