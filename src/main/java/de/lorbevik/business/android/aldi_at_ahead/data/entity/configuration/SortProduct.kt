package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Provides information regarding the sort strategy for products to be sorted in
 */
data class SortProduct(

    @SerializedName("sort_label")
    val sortLabel: String = "",

    @SerializedName("sort_code")
    val sortCode: String = ""
)
