/*
 * Go-live configuration section pairing non-null other settings with a nullable newsletter
 * checkbox setting read from the newsletter key.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationGoLiveEntity(
    @SerializedName("otherConfiguration") val otherConfiguration: RuntimeOtherConfiguration,
    @SerializedName("newsletter") val newsLetterCheckBoxConfig: NewsLetterConfig?
)
