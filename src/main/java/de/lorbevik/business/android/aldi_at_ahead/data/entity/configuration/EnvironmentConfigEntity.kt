/*
 * Bundles seventeen build-environment strings passed in through the constructor and exposes none
 * of them, so the shown code uses them only for value equality, hashing and a text form. Equality
 * and hash cover the same fields in the same order, which keeps equal instances hashing alike; a
 * new field has to go into equals, hashCode and toString together to keep that rule.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration

/**
 * Every parameter is a non-null private val, so nothing outside this class can read or reassign
 * these values.
 */
class  EnvironmentConfigEntity(
        private val BUILD_TYPE: String,
        private val BASE_URL: String,
        private val BV_AUTHENTICATE_URL: String,
        private val SERVICE_API_KEY: String,
        private val SIGNATURE: String,
        private val WEBVIEW_BASE_URL: String,
        private val ADOBE_CAMPAIGN_CLASSIC_KEY: String,
        private val APPCENTER_APP_ID: String,
        private val BV_CALLBACKURL: String,
        private val BV_PASSKEY: String,
        private val GOOGLE_PLACES_KEY: String,
        private val TWITTER_CONSUMER_KEY: String,
        private val TWITTER_CONSUMER_SECRET: String,
        private val DYNATRACE_APPLICATION_ID: String,
        private val DYNATRACE_BEACON_URL: String,
        private val ONETRUST_APP_ID: String,
        private val GOOGLE_SIGN_IN_CLIENT_ID: String
) {
    /**
     * Checks fields one by one in declaration order and returns false at the first mismatch; an
     * identical reference returns true before any string is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnvironmentConfigEntity) return false
        if (BUILD_TYPE != other.BUILD_TYPE) return false
        if (BASE_URL != other.BASE_URL) return false
        if (BV_AUTHENTICATE_URL != other.BV_AUTHENTICATE_URL) return false
        if (SERVICE_API_KEY != other.SERVICE_API_KEY) return false
        if (SIGNATURE != other.SIGNATURE) return false
        if (WEBVIEW_BASE_URL != other.WEBVIEW_BASE_URL) return false
        if (ADOBE_CAMPAIGN_CLASSIC_KEY != other.ADOBE_CAMPAIGN_CLASSIC_KEY) return false
        if (APPCENTER_APP_ID != other.APPCENTER_APP_ID) return false
        if (BV_CALLBACKURL != other.BV_CALLBACKURL) return false
        if (BV_PASSKEY != other.BV_PASSKEY) return false
        if (GOOGLE_PLACES_KEY != other.GOOGLE_PLACES_KEY) return false
        if (TWITTER_CONSUMER_KEY != other.TWITTER_CONSUMER_KEY) return false
        if (TWITTER_CONSUMER_SECRET != other.TWITTER_CONSUMER_SECRET) return false
        if (DYNATRACE_APPLICATION_ID != other.DYNATRACE_APPLICATION_ID) return false
        if (DYNATRACE_BEACON_URL != other.DYNATRACE_BEACON_URL) return false
        if (ONETRUST_APP_ID != other.ONETRUST_APP_ID) return false
        if (GOOGLE_SIGN_IN_CLIENT_ID != other.GOOGLE_SIGN_IN_CLIENT_ID) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + next, so field order matters: with
     * BUILD_TYPE "a" (97) and BASE_URL "b" (98) the first step gives 31 * 97 + 98 = 3105, and each
     * later step continues from that value, wrapping around on Int overflow.
     */
    override fun hashCode(): Int {
        var result = BUILD_TYPE.hashCode()
        result = 31 * result + BASE_URL.hashCode()
        result = 31 * result + BV_AUTHENTICATE_URL.hashCode()
        result = 31 * result + SERVICE_API_KEY.hashCode()
        result = 31 * result + SIGNATURE.hashCode()
        result = 31 * result + WEBVIEW_BASE_URL.hashCode()
        result = 31 * result + ADOBE_CAMPAIGN_CLASSIC_KEY.hashCode()
        result = 31 * result + APPCENTER_APP_ID.hashCode()
        result = 31 * result + BV_CALLBACKURL.hashCode()
        result = 31 * result + BV_PASSKEY.hashCode()
        result = 31 * result + GOOGLE_PLACES_KEY.hashCode()
        result = 31 * result + TWITTER_CONSUMER_KEY.hashCode()
        result = 31 * result + TWITTER_CONSUMER_SECRET.hashCode()
        result = 31 * result + DYNATRACE_APPLICATION_ID.hashCode()
        result = 31 * result + DYNATRACE_BEACON_URL.hashCode()
        result = 31 * result + ONETRUST_APP_ID.hashCode()
        result = 31 * result + GOOGLE_SIGN_IN_CLIENT_ID.hashCode()
        return result
    }

    /**
     * Lists every field by name and value in the same declaration order used by equals and
     * hashCode.
     */
    override fun toString(): String {
        return "EnvironmentConfigEntity(BUILD_TYPE=$BUILD_TYPE, BASE_URL=$BASE_URL, BV_AUTHENTICATE_URL=$BV_AUTHENTICATE_URL, SERVICE_API_KEY=$SERVICE_API_KEY, SIGNATURE=$SIGNATURE, WEBVIEW_BASE_URL=$WEBVIEW_BASE_URL, ADOBE_CAMPAIGN_CLASSIC_KEY=$ADOBE_CAMPAIGN_CLASSIC_KEY, APPCENTER_APP_ID=$APPCENTER_APP_ID, BV_CALLBACKURL=$BV_CALLBACKURL, BV_PASSKEY=$BV_PASSKEY, GOOGLE_PLACES_KEY=$GOOGLE_PLACES_KEY, TWITTER_CONSUMER_KEY=$TWITTER_CONSUMER_KEY, TWITTER_CONSUMER_SECRET=$TWITTER_CONSUMER_SECRET, DYNATRACE_APPLICATION_ID=$DYNATRACE_APPLICATION_ID, DYNATRACE_BEACON_URL=$DYNATRACE_BEACON_URL, ONETRUST_APP_ID=$ONETRUST_APP_ID, GOOGLE_SIGN_IN_CLIENT_ID=$GOOGLE_SIGN_IN_CLIENT_ID)"
    }
}
