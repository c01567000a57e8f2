/*
 * Wraps the wishlist suggestions that Gson reads from the JSON key "wishlistsuggestions".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.search

import com.google.gson.annotations.SerializedName

class SuggestionsEntity(
        @SerializedName("wishlistsuggestions")
        val wishListSuggestions: List<SearchItem>? = null) {

    /**
     * Lists are compared element by element through SearchItem.equals, and two null lists count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionsEntity) return false

        if (wishListSuggestions != other.wishListSuggestions) return false

        return true
    }

    /**
     * A null list hashes to 0.
     */
    override fun hashCode(): Int {
        return wishListSuggestions?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyListSuggestionsEntity(wishListSuggestions=$wishListSuggestions)"
    }
}
