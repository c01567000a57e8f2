/*
 * Wraps an optional string-to-string map read from the "localizableMap" JSON key, with equality
 * and hash taken from the map.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class LocalizableEntity(
        @SerializedName("localizableMap")
        val localizableHashMap: Map<String, String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizableEntity) return false
        if (localizableHashMap != other.localizableHashMap) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map hashes to 0, the same as an empty map, though the two are not equal.
        return localizableHashMap?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LocalizableEntity(localizableHashMap=$localizableHashMap)"
    }


}
