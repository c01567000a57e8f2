/*
 * Top-level configuration response splitting runtime settings from go-live settings; either
 * section may be absent and parse as null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationEntity(
    @SerializedName("configurationRuntime") val configurationRuntime: ConfigurationRuntimeEntity?,
    @SerializedName("configurationGolive") val configurationGoLive: ConfigurationGoLiveEntity?
)
