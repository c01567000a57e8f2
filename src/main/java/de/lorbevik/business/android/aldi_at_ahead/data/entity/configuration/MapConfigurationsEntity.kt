/*
 * Holds an optional radius string from the "mapRadiusValue" JSON key, null when built without one,
 * and compares and hashes instances by it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class MapConfigurationsEntity(
    @SerializedName("mapRadiusValue")
    val radius: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapConfigurationsEntity) return false

        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        // A null radius hashes to 0, so every instance without a radius shares that hash.
        return radius?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MapConfigurations(radius=$radius)"
    }
}
