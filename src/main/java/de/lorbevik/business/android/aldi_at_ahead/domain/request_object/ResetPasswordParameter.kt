/*
 * Request body carrying only the user id, sent under the key userId.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class ResetPasswordParameter(
    @SerializedName("userId") private val userId: String
)
