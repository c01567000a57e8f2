/*
 * Holds a single store feature key read from the JSON "key" field.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreEntryEntity(
    @SerializedName("key") val key: String
)
