/*
 * Request body that pairs an integer type with a recent-search model, serialized by Gson under the
 * keys type and model.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.domain.model.search.RecentSearchModel

data class AddRecentSearchParameter(
    @SerializedName("type") val type: Int,
    @SerializedName("model") val model: RecentSearchModel
)
