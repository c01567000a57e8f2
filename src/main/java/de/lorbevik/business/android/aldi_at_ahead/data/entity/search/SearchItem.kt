/*
 * Holds one search suggestion that Gson fills with its code, marketing name and main image. The
 * setters are private, so only reflection, as Gson uses, assigns these properties.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.search

import com.google.gson.annotations.SerializedName

class SearchItem {
    @SerializedName("code")
    lateinit var code: String
        private set
    @SerializedName("marketingName")
    lateinit var marketingName: String
        private set
    @SerializedName("mainImage")
    lateinit var mainImage: String
        private set

    /**
     * Two items are equal only when all three properties match, compared as strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchItem) return false

        if (code != other.code) return false
        if (marketingName != other.marketingName) return false
        if (mainImage != other.mainImage) return false
        return true
    }

    /**
     * Combines the same three properties as equals, multiplying by 31 at each step, so equal items
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + marketingName.hashCode()
        result = 31 * result + mainImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyListSuggestionEntryEntity(code=$code, marketingName=$marketingName, mainImage=$mainImage)"
    }
}
