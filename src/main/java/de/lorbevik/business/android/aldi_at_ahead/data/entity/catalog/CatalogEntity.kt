/*
 * Holds one parsed catalog page: the category, the free-text query, pagination state, and the
 * product list with the sort options and facets offered for it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.Pagination
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.CatalogItem
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Facet
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.SelectableOption

data class CatalogEntity(
    @SerializedName("type") val type: String,
    @SerializedName("timestamp") val timeStamp: String,
    @SerializedName("categoryCode") val categoryCode: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("name") val name: String?,
    @SerializedName("freeTextSearch") val freeTextSearch: String,
    @SerializedName("pagination") val pagination: Pagination,
    @SerializedName("products") val products: List<CatalogItem>,
    @SerializedName("sorts") val sorts: List<SelectableOption>,
    @SerializedName("facets") val facets: List<Facet>,
    @SerializedName("description") val description: String? = null
)
