/*
 * Holds one newsletter preference as a code and label pair, and getCodeText returns the code
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class NewsLetterPreferences(
    @SerializedName("code")
    var code: String = "",

    @SerializedName("label")
    var label: String = "",
) {
    fun getCodeText(): String {
        return code
    }
}
