/*
 * Holds the web view page URLs from configuration, one non-null string each for the payment page,
 * details, preferences, guest and logged-in checkout, and the warranty portal.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class WebviewUrlEntity(
    @SerializedName("paymentPage") val paymentPage: String,
    @SerializedName("details") val details: String,
    @SerializedName("preferences") val preferences: String,
    @SerializedName("checkoutGuest") val checkoutGuest: String,
    @SerializedName("checkoutLoggedIn") val checkoutLoggedIn: String,
    @SerializedName("warrantyPortal") val warrantyPortal: String
)
