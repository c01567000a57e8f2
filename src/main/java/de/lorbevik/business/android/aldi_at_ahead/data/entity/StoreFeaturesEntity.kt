/*
 * Lists a store's feature entries, each carrying only a key string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreFeaturesEntity(
    @SerializedName("entry") val entry: List<StoreEntryEntity>
)
