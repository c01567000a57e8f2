/*
 * Wraps the single web view base URL read from configuration JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class BaseUrlEntity(
    @SerializedName("webView")
    val webView: String
)
