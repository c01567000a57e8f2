/*
 * Carries the texts of the analytics consent screens, which Gson writes into the backing fields
 * through each SerializedName key; the private setters keep Kotlin callers from changing them.
 * equals, hashCode and toString are written out over the same properties in the same order, so two
 * instances that are equal also share a hash code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

import com.google.gson.annotations.SerializedName

class  ConsentForAnalyticsScreenEntity {

    /**
     * Gson writes the backing field directly, so private set does not stop deserialization.
     * Reading a lateinit property that the payload left out, or sent as null, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("analyticsMoreInfoScreenTitle")
    lateinit var analyticsMoreInfoScreenTitle: String
        private set

    /**
     * The JSON key spelling differs from the property name. Only the key string has to match the
     * payload, so the property can be renamed but this string cannot.
     */
    @SerializedName("onboardinganaliticsCopy")
    lateinit var onboardingAnalyticsCopy: String
        private set

    @SerializedName("versionOfMoreInfoScreenText")
    lateinit var versionOfMoreInfoScreenText: String
        private set

    @SerializedName("analyticsMoreInfoScreenText")
    lateinit var analyticsMoreInfoScreenText: String
        private set

    @SerializedName("analyticsMoreInfoLink")
    lateinit var analyticsMoreInfoLink: String
        private set

    @SerializedName("onboardinganaliticsAccept")
    lateinit var onboardingAnalyticsAccept: String
        private set

    @SerializedName("onboardinganaliticsDecline")
    lateinit var onboardingAnalyticsDecline: String
        private set

    @SerializedName("onboardinganaliticsTitle")
    lateinit var onboardingAnalyticsTitle: String
        private set

    /**
     * Falls back to 0 when the key is absent, unlike the lateinit strings, which stay unset.
     */
    @SerializedName("timestamp")
    var timestamp: Long = 0
        private set

    @SerializedName("changeSettingsButtonLabel")
    lateinit var changeSettingsButtonLabel: String
        private set

    @SerializedName("saveChangesButtonLabel")
    lateinit var saveChangesButtonLabel: String
        private set

    /**
     * All eleven fields must match, timestamp included, so identical texts with different
     * timestamps are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check also rejects null. The class is final by Kotlin default, so only this
        // exact type passes.
        if (other !is ConsentForAnalyticsScreenEntity) return false
        // Kotlin == calls String.equals, so texts compare by content; an unset property throws
        // here instead of being compared.
        if (analyticsMoreInfoScreenTitle != other.analyticsMoreInfoScreenTitle) return false
        if (onboardingAnalyticsCopy != other.onboardingAnalyticsCopy) return false
        if (versionOfMoreInfoScreenText != other.versionOfMoreInfoScreenText) return false
        if (analyticsMoreInfoScreenText != other.analyticsMoreInfoScreenText) return false
        if (analyticsMoreInfoLink != other.analyticsMoreInfoLink) return false
        if (onboardingAnalyticsAccept != other.onboardingAnalyticsAccept) return false
        if (onboardingAnalyticsDecline != other.onboardingAnalyticsDecline) return false
        if (onboardingAnalyticsTitle != other.onboardingAnalyticsTitle) return false
        // The timestamps are compared as primitive long values, so two timestamps of 0 are equal
        // even when both came from absent keys.
        if (timestamp != other.timestamp) return false
        if (changeSettingsButtonLabel != other.changeSettingsButtonLabel) return false
        if (saveChangesButtonLabel != other.saveChangesButtonLabel) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the first string's hash and, for each following property, multiplies by 31
        // with Int overflow wrapping before adding that property's hash, so the order of the
        // properties affects the result.
        var result = analyticsMoreInfoScreenTitle.hashCode()
        result = 31 * result + onboardingAnalyticsCopy.hashCode()
        result = 31 * result + versionOfMoreInfoScreenText.hashCode()
        result = 31 * result + analyticsMoreInfoScreenText.hashCode()
        result = 31 * result + analyticsMoreInfoLink.hashCode()
        result = 31 * result + onboardingAnalyticsAccept.hashCode()
        result = 31 * result + onboardingAnalyticsDecline.hashCode()
        result = 31 * result + onboardingAnalyticsTitle.hashCode()
        // Long.hashCode folds the high 32 bits into the low 32, so a timestamp of 0 contributes 0.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + changeSettingsButtonLabel.hashCode()
        result = 31 * result + saveChangesButtonLabel.hashCode()
        return result
    }

    override fun toString(): String {
        // Reads every property, so it throws for an instance with an unset string. The output
        // includes the full texts and the link.
        return "ConsentForAnalyticsScreenEntity(analyticsMoreInfoScreenTitle=$analyticsMoreInfoScreenTitle, onboardingAnalyticsCopy=$onboardingAnalyticsCopy, versionOfMoreInfoScreenText=$versionOfMoreInfoScreenText, analyticsMoreInfoScreenText=$analyticsMoreInfoScreenText, analyticsMoreInfoLink=$analyticsMoreInfoLink, onboardingAnalyticsAccept=$onboardingAnalyticsAccept, onboardingAnalyticsDecline=$onboardingAnalyticsDecline, onboardingAnalyticsTitle=$onboardingAnalyticsTitle, timestamp=$timestamp, changeSettingsButtonLabel=$changeSettingsButtonLabel, saveChangesButtonLabel=$saveChangesButtonLabel)"
    }


}
