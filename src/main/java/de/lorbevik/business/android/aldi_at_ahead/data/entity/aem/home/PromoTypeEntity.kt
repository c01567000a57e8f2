/*
 * Maps one promo type from JSON: an image with its alt text and link, a title, an id,
 * resourceType, lastModified kept as an unparsed string, and a list of HomeSubtype entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home

import com.google.gson.annotations.SerializedName

data class PromoTypeEntity(
    @SerializedName("preiskick_image_alt_text") var altText: String,
    @SerializedName("preiskickImageS7Url") var preikickImageUrl: String,
    @SerializedName("preiskick_title") var preikickTitle: String,
    @SerializedName("preiskick_hybris_id") var preikickHybrisId: String,
    @SerializedName("preiskick_image_link") var preikickImageLink: String,
    @SerializedName("resourceType") var resourceType: String,
    @SerializedName("lastModified") var lastModified: String,
    @SerializedName("promo_subtypes_multifield") var promoSubTypes: List<HomeSubtype>
)
