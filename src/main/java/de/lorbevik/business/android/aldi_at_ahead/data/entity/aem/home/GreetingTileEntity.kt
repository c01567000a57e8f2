/*
 * Maps the home greeting tile from JSON: a title, a list of HomeGreeting entries, an optional
 * brochure link and a flag for the brochure icon.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

data class GreetingTileEntity(
    @SerializedName("main_title") var mainTitle: String,
    @SerializedName("greetingTimes") var greetingTimes: List<HomeGreeting>,
    @SerializedName("brochureLink") var brochureLinkUrl: String?,
    @SerializedName("enableBrochureIcon") var enableBrochureIcon: Boolean
)
