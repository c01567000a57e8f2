package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Body of the pin voucher check: the user name ("anonymous" for guests), the device's IP address
 * and whether the user is anonymous.
 */
data class PinStatusRequest(
    @SerializedName("user")
    val user: String,
    @SerializedName("ipAddress")
    val ipAddress: String,
    @SerializedName("anonymous")
    val anonymous: Boolean
)
