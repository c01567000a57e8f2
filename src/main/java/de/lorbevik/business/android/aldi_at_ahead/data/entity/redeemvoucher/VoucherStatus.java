/*
 * Holds a status reply with a timestamp and a status code, both raw strings; only the timestamp
 * has a getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.redeemvoucher;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class VoucherStatus {

    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("statusCode")
    private String statusCode;

    @Nullable
    public String getTimestamp() {
        return timeStamp;
    }
}
