/*
 * Describes one navigation item read by Gson: a key, a label, a target screen, an optional web
 * link, flag and icon, and web view options.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NavigationEntity(
    @SerializedName("key")
    var key: String = "",

    @SerializedName("label")
    var label: String = "",

    @SerializedName("linkToScreen")
    var linkToScreen: String = "",

    @SerializedName("webpageLinkUrl")
    var webpageLinkUrl: String? = null,

    @SerializedName("checkbox-webpage-link")
    var checkboxWebpageLink: Boolean? = null,

    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("webviewOptions")
    @Expose
    var webviewOptions: WebviewOptions = WebviewOptions()
)
