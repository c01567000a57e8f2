/*
 * Holds one recent search, read from or written to JSON by Gson, with an id and a term.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.search

import com.google.gson.annotations.SerializedName

import java.util.Objects

class RecentSearchEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("term")
    val term: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Only the exact class can match, and equality checks only the term, so ids "1" and "2"
        // with term "milk" are equal.
        return if (other.javaClass == RecentSearchEntity::class.java) {
            term == (other as RecentSearchEntity).term
        } else {
            false
        }
    }

    /**
     * The hash uses only the term, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(term)
}
