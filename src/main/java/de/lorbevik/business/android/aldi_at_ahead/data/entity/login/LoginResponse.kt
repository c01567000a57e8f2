package de.lorbevik.business.android.aldi_at_ahead.data.entity.login

import com.google.gson.annotations.SerializedName

/**
 * Response of the social login calls: the tokens as in LoginResponseEntity plus the customer and
 * the social account the login was made with. Every field may be absent.
 */
data class LoginResponse(
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("tokenType") val tokenType: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("mobileHandshake") val mobileHandshake: String? = null,
    @SerializedName("loginToken") val loginToken: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("social") val social: Social? = null
) {
    data class Customer(
        @SerializedName("customerNumber") val customerNumber: String? = null,
        @SerializedName("active") val active: Boolean? = null,
        @SerializedName("verified") val verified: Boolean? = null
    )

    data class Social(
        @SerializedName("type") val type: String? = null,
        @SerializedName("providerUserId") val providerUserId: String? = null
    )
}
