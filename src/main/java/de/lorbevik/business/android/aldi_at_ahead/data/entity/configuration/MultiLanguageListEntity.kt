/*
 * Describes one selectable language: its code and the labels shown for it. Gson fills each field
 * from its JSON key and leaves absent ones null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class MultiLanguageListEntity(
    @SerializedName("languageCode")
    val languageCode: String? = null,

    @SerializedName("languageLabel")
    val languageLabel: String? = null,

    @SerializedName("titleLabel")
    val titleLabel: String? = null,

    @SerializedName("saveCtaLabel")
    val saveCtaLabel: String? = null,
)
