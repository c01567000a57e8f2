/*
 * Groups newsletter and direct-marketing settings from configuration JSON: one text field, four
 * checkbox flags that default to false, and a list of preference entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

data class NewsLetterConfig(

    @SerializedName("directMarketing")
    val directMarketing: String? = null,

    @SerializedName("checkNewsLetter")
    val isCheckNewsLetter: Boolean = false,

    @SerializedName("checkDirectMarketing")
    val isCheckDirectMarketing: Boolean = false,

    @SerializedName("checkNewsletterAndDirectMarketing")
    val isCheckNewsLetterAndDirectMarketing: Boolean = false,

    @SerializedName("checkDirectMarketingAndTermsAndPrivacy")
    val isCheckDirectMarketingAndTermsAndPrivacy: Boolean = false,

    @SerializedName("preferences")
    val preferences: ArrayList<NewsLetterPreferences>? = null
)
