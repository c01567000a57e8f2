/*
 * Carries forced and soft update values for Android and iOS read from JSON; the Android pair is
 * public and non-null, the iOS pair private and nullable, and all four take part in equality, hash
 * and text.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class ForceUpgradeEntity (
        @SerializedName("forcedUpdateAndroid")
        val forcedUpdateAndroid: String,
        @SerializedName("softUpdateAndroid")
        val softUpdateAndroid: String,
        @SerializedName("softUpdateIos")
        private val softUpdateIos: String?,
        @SerializedName("forcedUpdateIos")
        private val forcedUpdateIos: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForceUpgradeEntity) return false
        if (forcedUpdateAndroid != other.forcedUpdateAndroid) return false
        if (softUpdateAndroid != other.softUpdateAndroid) return false
        if (softUpdateIos != other.softUpdateIos) return false
        if (forcedUpdateIos != other.forcedUpdateIos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = forcedUpdateAndroid.hashCode()
        result = 31 * result + softUpdateAndroid.hashCode()
        // Null iOS values count as 0, so two instances that match on the Android fields and have
        // both iOS values null hash the same, as equals requires.
        result = 31 * result + (softUpdateIos?.hashCode() ?: 0)
        result = 31 * result + (forcedUpdateIos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ForceUpgrade(forcedUpdateAndroid=$forcedUpdateAndroid, softUpdateAndroid=$softUpdateAndroid, softUpdateIos=$softUpdateIos, forcedUpdateIos=$forcedUpdateIos)"
    }


}
