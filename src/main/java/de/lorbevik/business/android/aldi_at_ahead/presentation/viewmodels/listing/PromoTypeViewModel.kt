/*
 * Describes one promotion type by its image, link, title, resource type, modification stamp and
 * filter-parameter sub-types. Equality and hashing both take all eight fields in the same order,
 * including the private ones. Two instances therefore match only when every field is equal.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing

import java.util.ArrayList

class PromoTypeViewModel(
    private val altText: String,
    val preiskickImageUrl: String,
    val preiskickHybrisId: String,
    private val preiskickImageLink: String,
    val preiskickTitle: String,
    private val resourceType: String,
    private val lastModified: String,
    val promoSubTypeViewModels: ArrayList<FilterParam>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoTypeViewModel) return false
        if (altText != other.altText) return false
        if (preiskickImageUrl != other.preiskickImageUrl) return false
        if (preiskickHybrisId != other.preiskickHybrisId) return false
        if (preiskickImageLink != other.preiskickImageLink) return false
        if (preiskickTitle != other.preiskickTitle) return false
        if (resourceType != other.resourceType) return false
        if (lastModified != other.lastModified) return false
        // List equality compares the filter parameters pairwise in order, so the same entries in a
        // different order count as unequal.
        if (promoSubTypeViewModels != other.promoSubTypeViewModels) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash. The sum may wrap around
        // on Int overflow, but equal objects still get equal hashes.
        var result = altText.hashCode()
        result = 31 * result + preiskickImageUrl.hashCode()
        result = 31 * result + preiskickHybrisId.hashCode()
        result = 31 * result + preiskickImageLink.hashCode()
        result = 31 * result + preiskickTitle.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + promoSubTypeViewModels.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoTypeViewModel(altText=$altText, preiskickImageUrl=$preiskickImageUrl, preiskickHybrisId=$preiskickHybrisId, preiskickImageLink=$preiskickImageLink, preiskickTitle=$preiskickTitle, resourceType=$resourceType, lastModified=$lastModified, promoSubTypeViewModels=$promoSubTypeViewModels)"
    }
}
