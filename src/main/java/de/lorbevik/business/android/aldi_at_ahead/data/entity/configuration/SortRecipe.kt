/*
 * Holds one sort option that Gson reads from JSON, pairing the sort_code and sort_label keys.
 * Equality and hashing are value-based over both fields, so equal options compare and hash alike.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class SortRecipe {

    @SerializedName("sort_code")
    private var sortCode: String? = null

    @SerializedName("sort_label")
    private var sortLabel: String? = null

    fun getSortCode(): String? {
        return sortCode
    }

    fun getSortLabel(): String? {
        return sortLabel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortRecipe) return false

        if (sortLabel != other.sortLabel) return false
        if (sortCode != other.sortCode) return false

        return true
    }

    /**
     * Null fields hash as 0. With sortLabel null and sortCode "a", the result is 31 * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = sortLabel?.hashCode() ?: 0
        result = 31 * result + (sortCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SortRecipe(sortLabel=$sortLabel, sortCode=$sortCode)"
    }

}
