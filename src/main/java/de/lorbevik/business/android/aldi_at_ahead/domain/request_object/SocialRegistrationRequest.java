/*
 * Builds the Gson body for registering a user through a social login. Identity, language and email
 * fields are copied straight from the constructor. The preferences list is assembled from the
 * consent settings in the app configuration combined with the user's checkbox choices, and every
 * entry gets the source social-login and the same preferenceDate. The constructor appends entries
 * in a fixed order: two fixed codes, newsletter codes, one direct marketing entry, then marketing
 * codes with a trailing direct marketing entry. Each stage after the fixed codes depends on
 * configuration flags and user choices.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterConfig;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.NewsLetterPreferences;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.AppConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.user.PreferenceRequest;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link SocialRegistrationRequest} class is request class to register new user.
 */
@SuppressWarnings({"NullableProblems", "SameReturnValue"})
public class SocialRegistrationRequest {

    // Being static, SOURCE is not serialized by Gson; it is only copied into each
    // PreferenceRequest.
    private static final String SOURCE = "social-login";

    @SerializedName("communityAccount")
    @NonNull
    private String communityAccount;
    @SerializedName("language")
    @NonNull
    private String language;
    @SerializedName("socialNetwork")
    @NonNull
    private String network;
    // Initialized inline so the constructor can append to it; it always ends up with at least the
    // two fixed entries.
    @SerializedName("preferences")
    @NonNull
    private List<PreferenceRequest> preferences = new ArrayList<>();
    @SerializedName("socialUid")
    @NonNull
    private String uid;
    @SerializedName("socialAccessToken")
    @NonNull
    private String accessToken;
    @SerializedName("email")
    @NonNull
    private String email;

    // This field has no @SerializedName but is not transient, so with default Gson settings a
    // non-null config is serialized under the key newsLetterConfig next to the annotated keys.
    @NonNull
    private NewsLetterConfig newsLetterConfig;

    public SocialRegistrationRequest(@NonNull String uid, @NonNull String network, @NonNull String accessToken,
                                     @NonNull String communityAccount, @NonNull String email, boolean isNewsLetterChecked, boolean directMarketing,
                                     boolean isPromotionChecked, @NonNull String preferenceDate, @NonNull AppConfigurationModel configModel, @NonNull String language) {

        this.uid = uid;
        this.network = network;
        this.accessToken = accessToken;
        this.communityAccount = communityAccount;
        this.email = email;
        // Every block below checks this value for null before using it. A configuration without
        // consent settings therefore yields only the two fixed preferences.
        this.newsLetterConfig = configModel.getConsentSettings();
        this.language = language;

        // These two codes are added on every call, marked true regardless of what the user ticked.
        this.preferences.add(new PreferenceRequest("PEI000033", SOURCE, true, preferenceDate, false));
        this.preferences.add(new PreferenceRequest("PEI000038", SOURCE, true, preferenceDate, false));
        // Newsletter codes are added only when the configuration asks for the newsletter check,
        // the user ticked it, and the configured list is non-empty. Because isNewsLetterChecked is
        // true inside this branch, each added entry has both boolean flags true. For example, two
        // configured codes add two entries.
        if (this.newsLetterConfig != null &&
                newsLetterConfig.isCheckNewsLetter() && isNewsLetterChecked &&
                CollectionUtils.isNotEmpty(newsLetterConfig.getPreferences())) {
            Stream.of(this.newsLetterConfig.getPreferences()).forEach(preference ->
                    addNewsletterPreference(isNewsLetterChecked, preferenceDate, preference));
        }
        // This block adds at most one direct marketing entry. If the combined
        // direct-marketing-and-terms setting is on, the entry is added as true whatever the user
        // chose. Otherwise the plain direct marketing setting adds it only when directMarketing is
        // true, so its value is again always true.
        if (this.newsLetterConfig != null) {
            if (this.newsLetterConfig.isCheckDirectMarketingAndTermsAndPrivacy()) {
                this.preferences.add(new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), ""), SOURCE, true,
                        preferenceDate, false));

            } else if (this.newsLetterConfig.isCheckDirectMarketing() && directMarketing) {

                this.preferences.add(new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), ""), SOURCE,
                        directMarketing, preferenceDate, false));
            }
        }
        // Reads the same configured codes as the newsletter block, so a code can appear twice.
        // Worked example: codes A and B, newsletter and promotion both ticked, newsletter check,
        // combined direct-marketing-and-terms and newsletter-and-direct-marketing settings all on.
        // That gives 2 fixed entries + A, B + direct marketing + A, B + direct marketing, for 8
        // entries.
        if (this.newsLetterConfig != null && newsLetterConfig.isCheckNewsLetterAndDirectMarketing() && isPromotionChecked &&
                CollectionUtils.isNotEmpty(newsLetterConfig.getPreferences())) {
            Stream.of(this.newsLetterConfig.getPreferences()).forEach(preference ->
                    addMarketingPreference(isPromotionChecked, preferenceDate, preference));

            // Added after the loop even when the earlier block already added a direct marketing
            // entry, so such a request then carries that code twice.
            this.preferences.add(new PreferenceRequest(ValueUtils.firstNonNull(this.newsLetterConfig.getDirectMarketing(), ""), SOURCE,
                    isPromotionChecked, preferenceDate, false));
        }
    }

    // Passes isNewsLetterChecked for both boolean arguments of PreferenceRequest; it is reached
    // only from the newsletter branch, where that value is true.
    private void addNewsletterPreference(boolean isNewsLetterChecked, @NonNull String preferenceDate,
                                         NewsLetterPreferences preference) {
        preferences.add(new PreferenceRequest(preference.getCode(), SOURCE, isNewsLetterChecked, preferenceDate,
                isNewsLetterChecked));
    }

    // Mirrors addNewsletterPreference with isPromotionChecked; it is reached only from the
    // marketing branch, where that value is true.
    private void addMarketingPreference(boolean isPromotionChecked, @NonNull String preferenceDate, NewsLetterPreferences preference) {
        preferences.add(new PreferenceRequest(preference.getCode(), SOURCE, isPromotionChecked, preferenceDate,
                isPromotionChecked));
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
