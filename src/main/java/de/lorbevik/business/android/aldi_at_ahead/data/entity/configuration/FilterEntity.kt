/*
 * Holds a filter's code and label read from the "filter_code" and "filter_label" JSON keys,
 * compared and hashed by both.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class  FilterEntity {
    @SerializedName("filter_code")
    lateinit var filterCode: String
        private set

    @SerializedName("filter_label")
    lateinit var filterLabel: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterEntity) return false
        if (filterCode != other.filterCode) return false
        if (filterLabel != other.filterLabel) return false

        return true
    }

    /**
     * The order of the two strings counts: code "a" with label "b" hashes to 31 * 97 + 98 = 3105,
     * while the swapped pair gives 31 * 98 + 97 = 3135.
     */
    override fun hashCode(): Int {
        var result = filterCode.hashCode()
        result = 31 * result + filterLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(filterCode=$filterCode, filterLabel=$filterLabel)"
    }




}
