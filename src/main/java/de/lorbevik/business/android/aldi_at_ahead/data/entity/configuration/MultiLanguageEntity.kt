/*
 * Holds the multi-language switch and the list of available languages, both read by Gson from
 * configuration JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class MultiLanguageEntity(
    @SerializedName("enableMultilang")
    val isEnableMultiLang: Boolean = false,

    @SerializedName("multiLanguageList")
    val languageListEntities: List<MultiLanguageListEntity>? = null,
)
