package de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe

import com.google.gson.annotations.SerializedName

/**
 * A category below a catalog category, with its own subcategories. Gson may leave the id null
 * although it is typed non-null; SubcategoryDataMapper drops such entries.
 */
data class SubcategoryEntity(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("subcategories") val subcategories: List<SubcategoryEntity>?
)
