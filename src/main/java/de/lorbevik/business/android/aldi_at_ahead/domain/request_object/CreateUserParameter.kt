/*
 * Builds the sign-up request body. The secondary constructor fills the primary fields and always
 * adds two fixed consent entries. It then appends further entries based on the app's consent
 * settings and the user's three choices. Gson serializes the private fields under their
 * SerializedName keys.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.PreferenceRequest
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

data class CreateUserParameter(
    @SerializedName("uid") private var uid: String = "",
    @SerializedName("password") private var password: String = "",
    @SerializedName("communityAccount") private var communityAccount: String = "",
    @SerializedName("remoteAddress") private var remoteAddress: String = "",
    @SerializedName("preferences") private var preferences: MutableList<PreferenceRequest> = mutableListOf(),
    @SerializedName("language") private var selectedLanguage: String = ""
) {
    /**
     * Maps name to communityAccount and deviceUUID to remoteAddress, and starts from an empty
     * mutable list that the body below fills in order.
     */
    constructor(
        uid: String,
        password: String,
        name: String,
        newsletter: Boolean,
        directMarketing: Boolean,
        newsletterAndDirectMarketing: Boolean,
        deviceUUID: String,
        configurationModel: AppConfigurationModel,
        language: String
    ) : this(uid, password, name, deviceUUID, ArrayList(), language) {
        this.uid = uid
        this.communityAccount = name
        this.remoteAddress = deviceUUID
        this.password = password
        selectedLanguage = language
        // These two entries are added for every user, with the third argument true and the fifth
        // false.
        preferences.add(PreferenceRequest(PEI000033, SOURCE, true, deviceUUID, false))
        preferences.add(PreferenceRequest(PEI000038, SOURCE, true, deviceUUID, false))

        // With no consent settings, the list keeps only the two fixed entries.
        val consentSettings = configurationModel.consentSettings
        consentSettings?.let {
            //newsletter
            if (it.isCheckNewsLetter && CollectionUtils.isNotEmpty(it.preferences) && newsletter) {
                // Each configured preference's first component becomes a code. Since newsletter
                // must be true to get here, both boolean arguments are true.
                Stream.of(it.preferences!!).forEach { (code) ->
                    preferences.add(PreferenceRequest(code, SOURCE, newsletter, deviceUUID, newsletter))
                }
            }
            // direct marketing and terms and privacy
            if (it.isCheckDirectMarketingAndTermsAndPrivacy) {
                // When this combined flag is set, the direct marketing code is added as true
                // whatever the user chose, and the separate direct marketing branch below is
                // skipped. A missing code becomes an empty string.
                preferences.add(PreferenceRequest(it.directMarketing ?: "", SOURCE, true, deviceUUID, false))
            }
            // direct marketing
            else if (it.isCheckDirectMarketing && directMarketing) {
                preferences.add(
                    PreferenceRequest(
                        it.directMarketing ?: "",
                        SOURCE,
                        directMarketing,
                        deviceUUID,
                        false
                    )
                )
            }

            // newsletter and direct marketing
            if (it.isCheckNewsLetterAndDirectMarketing && CollectionUtils.isNotEmpty(it.preferences) && newsletterAndDirectMarketing) {
                // If the newsletter branch also ran, the same codes are added a second time.
                // Example: two configured codes, isCheckNewsLetter off, both direct marketing
                // flags off, and this flag and choice on give 2 fixed + 2 codes + 1 direct
                // marketing = 5 entries.
                Stream.of(it.preferences!!).forEach { (code) ->
                    preferences.add(
                        PreferenceRequest(
                            code,
                            SOURCE,
                            newsletterAndDirectMarketing,
                            deviceUUID,
                            newsletterAndDirectMarketing
                        )
                    )
                }

                preferences.add(
                    PreferenceRequest(
                        it.directMarketing ?: "",
                        SOURCE,
                        newsletterAndDirectMarketing,
                        deviceUUID,
                        false
                    )
                )
            }
        }
    }

    companion object {
        private const val PEI000033 = "PEI000033"
        private const val PEI000038 = "PEI000038"
        private const val SOURCE = "mobile app"
    }
}
