package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Whether the hero slider turns its pages by itself, and after how many milliseconds (sent as
 * text). Either may be absent; the slider then keeps its defaults.
 */
data class HeroSliderConfig(
    @SerializedName("autoScroll") val autoScroll: Boolean? = null,
    @SerializedName("scrollTime") val scrollTime: String? = null
)
