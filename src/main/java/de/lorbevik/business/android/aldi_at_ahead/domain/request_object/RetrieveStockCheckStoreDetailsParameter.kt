/*
 * Request body for one store's stock of a product; the store id goes out under the JSON key
 * storesList.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreDetailsParameter(
    @SerializedName("productId") val productId: String,
    @SerializedName("storesList") val storeId: String
)
