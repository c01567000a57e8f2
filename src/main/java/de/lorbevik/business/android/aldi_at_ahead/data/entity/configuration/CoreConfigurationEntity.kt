/*
 * Carries two nested configuration objects read by Gson from the "baseUrls" and "webViewUrls" JSON
 * keys, and compares, hashes and prints instances by both values; the setters are private, so only
 * reflection-based deserialisation fills them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class  CoreConfigurationEntity {
    @SerializedName("baseUrls")
    lateinit var baseUrlEntity: BaseUrlEntity
        private set

    @SerializedName("webViewUrls")
    lateinit var webViewUrl: WebviewUrlEntity
        private set

    /**
     * Reads both lateinit fields, so calling this before both are set throws instead of returning
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreConfigurationEntity) return false
        if (baseUrlEntity != other.baseUrlEntity) return false
        if (webViewUrl != other.webViewUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseUrlEntity.hashCode()
        result = 31 * result + webViewUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoreConfigurationEntity(baseUrlEntity=$baseUrlEntity, webViewUrl=$webViewUrl)"
    }


}
